/*
 * Provides a shared base for expandable list-heading rows that swaps the chevron icon and the card
 * background to match an expanded or collapsed state.
 */
package app.ui.holder

import android.content.Context

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.R

import app.binding.InputListHeadingBinding
import javax.inject.Inject

abstract class BaseViewHolder<in T, in V>(val binding: InputListHeadingBinding) {

  /**
   * Must be injected before updateChevron runs, since Glide applies these options and reading an
   * uninitialised lateinit throws.
   */
  @Inject
  lateinit var requestOptions: RequestOptions

  private val context: Context = binding.root.context

  /**
   * Expanded gives a grey card and an up chevron, while collapsed gives a white card and a down
   * chevron.
   */
  open fun updateChevron(
      item: T,
      list: List<String>,
      position: Int,
      extra: V,
      isExpanded: Boolean
  ) {
    if (isExpanded) {
      binding.card.setCardBackgroundColor(
          ContextCompat.getColor(context, R.color.greybg)
      )
      Glide.with(context)
          .load(R.drawable.ic_chevron_up_grey01)
          .apply(requestOptions)
          .into(binding.arrowIcon)
    } else {
      Glide.with(context)
          .load(R.drawable.ic_chevron_down_grey01)
          .apply(requestOptions)
          .into(binding.arrowIcon)
      binding.card.setCardBackgroundColor(
          ContextCompat.getColor(
              context,
              R.color.white_100
          )
      )
    }
  }


}
