package onboarding

/**
 * One onboarding page: OnBoardingActivityLight builds it with subTitle and image, OnBoardingAdapter
 * reads them as description and imageRes.
 */
class OnBoardingItem(val title: String, subTitle: CharSequence, image: Int, val type: Type) {

    val description: CharSequence = subTitle

    val imageRes: Int = image

    enum class Type { GPS, VAAHAN_INFO, FASTAGS, INSURANCE, SAVINGS }
}
