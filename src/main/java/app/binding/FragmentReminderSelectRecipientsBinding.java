/*
 * Gives typed access to the views of the fragment_reminder_select_recipients layout, whose root is
 * a ScrollView. Both inflate overloads build the tree and pass its root to bind; the one-argument
 * form gives the inflater no parent and attaches nothing. bind looks up each required id in turn,
 * wraps the views under cl_phone_no, email_add_layout, email_chipgroup and phone_chipgroup in
 * their own binding classes, and constructs the object only after every lookup has returned a
 * view. The first id that cannot be found ends the search with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoCustomCheckBox;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * Fields are final and assigned once in the constructor, so each keeps pointing at the view or
 * nested binding that bind resolved.
 */
public final class FragmentReminderSelectRecipientsBinding {
  /**
   * Private and reached through getRoot; it is the same object bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under app_notification_cb; the app, email, SMS and web channels each pair a checkbox
   * field with a text field found under the matching _tv id.
   */
  @NonNull
  public final LocoCustomCheckBox appNotificationCheckBox;

  @NonNull
  public final AppCompatTextView appNotificationText;

  /**
   * Holds the WidgetPhoneNumberBinding built from the view with id cl_phone_no, not that view
   * itself; clPhoneNo refers to the same binding object.
   */
  @NonNull
  public final WidgetPhoneNumberBinding phoneNoLayout;

  /** The same view under its id's name. */
  public final WidgetPhoneNumberBinding clPhoneNo;

  /**
   * Holds what ButtonBinding.bind returned for email_add_layout, so the underlying view is reached
   * through that wrapper.
   */
  @NonNull
  public final ButtonBinding emailAddLayout;

  /**
   * Same type as phoneChipGroup, but built from a different view, email_chipgroup, by a separate
   * ChipGroupBinding.bind call, so the two are distinct instances.
   */
  @NonNull
  public final ChipGroupBinding emailChipGroup;

  @NonNull
  public final LocoCustomCheckBox emailNotificationCheckBox;

  @NonNull
  public final AppCompatTextView emailNotificationText;

  /**
   * Found under et_email; it is a separate field from setEmailLayout, which is found under
   * set_email_tl.
   */
  @NonNull
  public final LocoTextInputEditText emailEditText;

  @NonNull
  public final AppCompatTextView headTopText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final LinearLayoutCompat notificationSettingsLayout;

  @NonNull
  public final LocoConstraintLayoutCard notificationSoundCard;

  @NonNull
  public final LinearLayoutCompat notificationSoundLayout;

  @NonNull
  public final ChipGroupBinding phoneChipGroup;

  @NonNull
  public final LocoButton saveButton;

  /**
   * Found under select_users_cv; select_users_tv and select_users_selected_tv fill the two text
   * fields that follow.
   */
  @NonNull
  public final CardView selectUsersCard;

  @NonNull
  public final AppCompatTextView selectUsersSelectedText;

  @NonNull
  public final AppCompatTextView selectUsersText;

  @NonNull
  public final LocoTextInputLayout setEmailLayout;

  @NonNull
  public final LocoCustomCheckBox smsNotificationCheckBox;

  @NonNull
  public final AppCompatTextView smsNotificationText;

  @NonNull
  public final LocoTextView soundCardDescriptionText;

  @NonNull
  public final LocoTextView soundCardHeaderText;

  @NonNull
  public final LocoTextView soundNameText;

  @NonNull
  public final LocoCustomCheckBox webNotificationCheckBox;

  /**
   * A ConstraintLayout Group found by id like a widget and just as required; setting its
   * visibility applies to the views it references.
   */
  @NonNull
  public final Group webNotificationGroup;

  /**
   * Web notification sound has its own checkbox and text pair, found under
   * web_notification_sound_cb and web_notification_sound_tv, apart from the plain web_notification
   * ones.
   */
  @NonNull
  public final LocoCustomCheckBox webNotificationSoundCheckBox;

  @NonNull
  public final AppCompatTextView webNotificationSoundText;

  @NonNull
  public final AppCompatTextView webNotificationText;

  /**
   * Takes nested bindings rather than raw views for the four wrapped ids; its only caller, bind,
   * passes them after every null check, and nothing is checked here.
   */
  private FragmentReminderSelectRecipientsBinding(@NonNull ScrollView rootView,
      @NonNull LocoCustomCheckBox appNotificationCheckBox,
      @NonNull AppCompatTextView appNotificationText, @NonNull WidgetPhoneNumberBinding phoneNoLayout,
      @NonNull ButtonBinding emailAddLayout, @NonNull ChipGroupBinding emailChipGroup,
      @NonNull LocoCustomCheckBox emailNotificationCheckBox,
      @NonNull AppCompatTextView emailNotificationText,
      @NonNull LocoTextInputEditText emailEditText, @NonNull AppCompatTextView headTopText,
      @NonNull AppCompatTextView noteText, @NonNull LinearLayoutCompat notificationSettingsLayout,
      @NonNull LocoConstraintLayoutCard notificationSoundCard,
      @NonNull LinearLayoutCompat notificationSoundLayout, @NonNull ChipGroupBinding phoneChipGroup,
      @NonNull LocoButton saveButton, @NonNull CardView selectUsersCard,
      @NonNull AppCompatTextView selectUsersSelectedText,
      @NonNull AppCompatTextView selectUsersText, @NonNull LocoTextInputLayout setEmailLayout,
      @NonNull LocoCustomCheckBox smsNotificationCheckBox,
      @NonNull AppCompatTextView smsNotificationText,
      @NonNull LocoTextView soundCardDescriptionText,
      @NonNull LocoTextView soundCardHeaderText, @NonNull LocoTextView soundNameText,
      @NonNull LocoCustomCheckBox webNotificationCheckBox, @NonNull Group webNotificationGroup,
      @NonNull LocoCustomCheckBox webNotificationSoundCheckBox,
      @NonNull AppCompatTextView webNotificationSoundText,
      @NonNull AppCompatTextView webNotificationText) {
    this.rootView = rootView;
    this.appNotificationCheckBox = appNotificationCheckBox;
    this.appNotificationText = appNotificationText;
    this.phoneNoLayout = phoneNoLayout;
    // Copies the same reference, so clPhoneNo and phoneNoLayout can never differ.
    this.clPhoneNo = phoneNoLayout;
    this.emailAddLayout = emailAddLayout;
    this.emailChipGroup = emailChipGroup;
    this.emailNotificationCheckBox = emailNotificationCheckBox;
    this.emailNotificationText = emailNotificationText;
    this.emailEditText = emailEditText;
    this.headTopText = headTopText;
    this.noteText = noteText;
    this.notificationSettingsLayout = notificationSettingsLayout;
    this.notificationSoundCard = notificationSoundCard;
    this.notificationSoundLayout = notificationSoundLayout;
    this.phoneChipGroup = phoneChipGroup;
    this.saveButton = saveButton;
    this.selectUsersCard = selectUsersCard;
    this.selectUsersSelectedText = selectUsersSelectedText;
    this.selectUsersText = selectUsersText;
    this.setEmailLayout = setEmailLayout;
    this.smsNotificationCheckBox = smsNotificationCheckBox;
    this.smsNotificationText = smsNotificationText;
    this.soundCardDescriptionText = soundCardDescriptionText;
    this.soundCardHeaderText = soundCardHeaderText;
    this.soundNameText = soundNameText;
    this.webNotificationCheckBox = webNotificationCheckBox;
    this.webNotificationGroup = webNotificationGroup;
    this.webNotificationSoundCheckBox = webNotificationSoundCheckBox;
    this.webNotificationSoundText = webNotificationSoundText;
    this.webNotificationText = webNotificationText;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the view bind received; it is in a container only if inflate attached it or the
    // caller adds it.
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the inflater has no
   * parent from which to build layout parameters for the root.
   */
  @NonNull
  public static FragmentReminderSelectRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderSelectRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than parent, which is what bind needs; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_reminder_select_recipients, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on a tree from any source, as long as it holds every id looked up below and its root is
   * a ScrollView.
   */
  @NonNull
  public static FragmentReminderSelectRecipientsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it still sees the id whose lookup failed.
    int id;
    // Worked case: with app_notification_cb and app_notification_tv present but no cl_phone_no,
    // the third lookup returns null, id holds R.id.cl_phone_no, and the break goes straight to the
    // throw without trying any later id. The block always ends in return, so the throw is reached
    // only through a break.
    missingId: {
      id = R.id.app_notification_cb;
      // findChildViewById is generic and this declared type picks the cast, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      LocoCustomCheckBox appNotificationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (appNotificationCheckBox == null) {
        break missingId;
      }

      id = R.id.app_notification_tv;
      AppCompatTextView appNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (appNotificationText == null) {
        break missingId;
      }

      id = R.id.cl_phone_no;
      // Fetched as a plain View, since it is only passed on to WidgetPhoneNumberBinding.bind.
      View phoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoLayout == null) {
        break missingId;
      }
      // Exceptions from a nested bind are not caught and leave this method as they are; only null
      // lookups here become the missing-view message.
      WidgetPhoneNumberBinding binding_phoneNoLayout = WidgetPhoneNumberBinding.bind(phoneNoLayout);

      id = R.id.email_add_layout;
      View emailAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAddLayout == null) {
        break missingId;
      }
      ButtonBinding binding_emailAddLayout = ButtonBinding.bind(emailAddLayout);

      id = R.id.email_chipgroup;
      View emailChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailChipGroup == null) {
        break missingId;
      }
      ChipGroupBinding binding_emailChipGroup = ChipGroupBinding.bind(emailChipGroup);

      id = R.id.email_notification_cb;
      LocoCustomCheckBox emailNotificationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationCheckBox == null) {
        break missingId;
      }

      id = R.id.email_notification_tv;
      AppCompatTextView emailNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationText == null) {
        break missingId;
      }

      id = R.id.et_email;
      LocoTextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.head_top_tv;
      AppCompatTextView headTopText = ViewBindings.findChildViewById(rootView, id);
      if (headTopText == null) {
        break missingId;
      }

      id = R.id.note_tv;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.notification_settings_ll;
      LinearLayoutCompat notificationSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsLayout == null) {
        break missingId;
      }

      id = R.id.notification_sound_card;
      LocoConstraintLayoutCard notificationSoundCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundCard == null) {
        break missingId;
      }

      id = R.id.notification_sound_ll;
      LinearLayoutCompat notificationSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundLayout == null) {
        break missingId;
      }

      id = R.id.phone_chipgroup;
      View phoneChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneChipGroup == null) {
        break missingId;
      }
      // Second ChipGroupBinding.bind call in this method, on phone_chipgroup; it yields a new
      // wrapper separate from binding_emailChipGroup.
      ChipGroupBinding binding_phoneChipGroup = ChipGroupBinding.bind(phoneChipGroup);

      id = R.id.save_btn;
      LocoButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_users_cv;
      CardView selectUsersCard = ViewBindings.findChildViewById(rootView, id);
      if (selectUsersCard == null) {
        break missingId;
      }

      id = R.id.select_users_selected_tv;
      AppCompatTextView selectUsersSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectUsersSelectedText == null) {
        break missingId;
      }

      id = R.id.select_users_tv;
      AppCompatTextView selectUsersText = ViewBindings.findChildViewById(rootView, id);
      if (selectUsersText == null) {
        break missingId;
      }

      id = R.id.set_email_tl;
      LocoTextInputLayout setEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (setEmailLayout == null) {
        break missingId;
      }

      id = R.id.sms_notification_cb;
      LocoCustomCheckBox smsNotificationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationCheckBox == null) {
        break missingId;
      }

      id = R.id.sms_notification_tv;
      AppCompatTextView smsNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationText == null) {
        break missingId;
      }

      id = R.id.sound_card_description_tv;
      LocoTextView soundCardDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (soundCardDescriptionText == null) {
        break missingId;
      }

      id = R.id.sound_card_header_tv;
      LocoTextView soundCardHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (soundCardHeaderText == null) {
        break missingId;
      }

      id = R.id.sound_name_tv;
      LocoTextView soundNameText = ViewBindings.findChildViewById(rootView, id);
      if (soundNameText == null) {
        break missingId;
      }

      id = R.id.web_notification_cb;
      LocoCustomCheckBox webNotificationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (webNotificationCheckBox == null) {
        break missingId;
      }

      id = R.id.web_notification_group;
      // A layout without web_notification_group fails bind even though a Group draws nothing
      // itself.
      Group webNotificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (webNotificationGroup == null) {
        break missingId;
      }

      id = R.id.web_notification_sound_cb;
      LocoCustomCheckBox webNotificationSoundCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (webNotificationSoundCheckBox == null) {
        break missingId;
      }

      id = R.id.web_notification_sound_tv;
      AppCompatTextView webNotificationSoundText = ViewBindings.findChildViewById(rootView, id);
      if (webNotificationSoundText == null) {
        break missingId;
      }

      // Last lookup of the chain; once it passes, every required id is known to be present and no
      // break can follow.
      id = R.id.web_notification_tv;
      AppCompatTextView webNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (webNotificationText == null) {
        break missingId;
      }

      // The ScrollView cast runs only here, after every child was found, so a root of another type
      // is reported by ClassCastException instead of the missing-view message.
      return new FragmentReminderSelectRecipientsBinding((ScrollView) rootView,
          appNotificationCheckBox, appNotificationText, binding_phoneNoLayout,
          binding_emailAddLayout, binding_emailChipGroup, emailNotificationCheckBox,
          emailNotificationText, emailEditText, headTopText, noteText, notificationSettingsLayout,
          notificationSoundCard, notificationSoundLayout, binding_phoneChipGroup, saveButton,
          selectUsersCard, selectUsersSelectedText, selectUsersText, setEmailLayout,
          smsNotificationCheckBox, smsNotificationText, soundCardDescriptionText,
          soundCardHeaderText, soundNameText, webNotificationCheckBox, webNotificationGroup,
          webNotificationSoundCheckBox, webNotificationSoundText, webNotificationText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, for example
    // one ending in id/cl_phone_no, so the message shows which layout entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
