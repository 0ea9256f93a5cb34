/*
 * Binds the fragment_settings layout into eighteen typed views behind a ConstraintLayout root,
 * among them two Switch toggles, two nested ConstraintLayouts, an AppCompatEditText, three
 * TextInputEditText and three TextInputLayout views. inflate builds the tree and passes its root
 * to bind; bind can also be called on a root inflated elsewhere. bind walks the IDs in a fixed
 * order and constructs the holder only once every one resolves, so no public field is null in a
 * returned holder. The first ID that fails to resolve is reported in a NullPointerException.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.bralaren.ccsi.control.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, distinct from settingsDefaultLayout and
   * settingsPinLayout, which are also ConstraintLayouts but are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText objectInput;

  @NonNull
  public final TextInputLayout objectInputLayout;

  @NonNull
  public final TextInputEditText serverUrlInput;

  @NonNull
  public final TextInputLayout serverUrlInputLayout;

  /**
   * Typed as android.widget.Switch, so the layout's element must be a Switch or a subclass, else
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch setControlsNoteEnabled;

  @NonNull
  public final Switch setControlsPhotoEnabled;

  @NonNull
  public final Button settingSaveBtn;

  @NonNull
  public final LinearLayout settingsControlsProblemLayout;

  @NonNull
  public final ConstraintLayout settingsDefaultLayout;

  @NonNull
  public final TextView settingsDescriptionText;

  @NonNull
  public final Button settingsPinBtn;

  @NonNull
  public final ConstraintLayout settingsPinLayout;

  @NonNull
  public final AppCompatEditText settingsPinTxt;

  @NonNull
  public final TextView textSettings;

  @NonNull
  public final TextView textSettingsControlsProblem;

  @NonNull
  public final TextView textSettingsServer;

  @NonNull
  public final TextInputEditText userInput;

  @NonNull
  public final TextInputLayout userInputLayout;

  /**
   * Only bind calls this, after checking all eighteen views; the arguments follow the same order
   * as the fields and the lookups.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText objectInput, @NonNull TextInputLayout objectInputLayout,
      @NonNull TextInputEditText serverUrlInput, @NonNull TextInputLayout serverUrlInputLayout,
      @NonNull Switch setControlsNoteEnabled, @NonNull Switch setControlsPhotoEnabled,
      @NonNull Button settingSaveBtn, @NonNull LinearLayout settingsControlsProblemLayout,
      @NonNull ConstraintLayout settingsDefaultLayout, @NonNull TextView settingsDescriptionText,
      @NonNull Button settingsPinBtn, @NonNull ConstraintLayout settingsPinLayout,
      @NonNull AppCompatEditText settingsPinTxt, @NonNull TextView textSettings,
      @NonNull TextView textSettingsControlsProblem, @NonNull TextView textSettingsServer,
      @NonNull TextInputEditText userInput, @NonNull TextInputLayout userInputLayout) {
    this.rootView = rootView;
    this.objectInput = objectInput;
    this.objectInputLayout = objectInputLayout;
    this.serverUrlInput = serverUrlInput;
    this.serverUrlInputLayout = serverUrlInputLayout;
    this.setControlsNoteEnabled = setControlsNoteEnabled;
    this.setControlsPhotoEnabled = setControlsPhotoEnabled;
    this.settingSaveBtn = settingSaveBtn;
    this.settingsControlsProblemLayout = settingsControlsProblemLayout;
    this.settingsDefaultLayout = settingsDefaultLayout;
    this.settingsDescriptionText = settingsDescriptionText;
    this.settingsPinBtn = settingsPinBtn;
    this.settingsPinLayout = settingsPinLayout;
    this.settingsPinTxt = settingsPinTxt;
    this.textSettings = textSettings;
    this.textSettingsControlsProblem = textSettingsControlsProblem;
    this.textSettingsServer = textSettingsServer;
    this.userInput = userInput;
    this.userInputLayout = userInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens in the branch below, and
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before the search, so when a break jumps out of this block id names
    // the view that was absent.
    missingId: {
      id = R.id.object_input;
      TextInputEditText objectInput = ViewBindings.findChildViewById(rootView, id);
      if (objectInput == null) {
        break missingId;
      }

      id = R.id.object_input_layout;
      TextInputLayout objectInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (objectInputLayout == null) {
        break missingId;
      }

      // A missing view stops the walk at once: if server_url_input is absent, the break happens
      // here after two successful lookups and none of the fifteen later ones run.
      id = R.id.server_url_input;
      TextInputEditText serverUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (serverUrlInput == null) {
        break missingId;
      }

      id = R.id.server_url_input_layout;
      TextInputLayout serverUrlInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverUrlInputLayout == null) {
        break missingId;
      }

      id = R.id.set_controls_note_enabled;
      Switch setControlsNoteEnabled = ViewBindings.findChildViewById(rootView, id);
      if (setControlsNoteEnabled == null) {
        break missingId;
      }

      id = R.id.set_controls_photo_enabled;
      Switch setControlsPhotoEnabled = ViewBindings.findChildViewById(rootView, id);
      if (setControlsPhotoEnabled == null) {
        break missingId;
      }

      // If several IDs are missing, only the earliest in this order is reported; once it is
      // present, the next missing one surfaces on the following call.
      id = R.id.setting_save_btn;
      Button settingSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingSaveBtn == null) {
        break missingId;
      }

      id = R.id.settings_controls_problem_layout;
      LinearLayout settingsControlsProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsControlsProblemLayout == null) {
        break missingId;
      }

      id = R.id.settings_default_layout;
      ConstraintLayout settingsDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultLayout == null) {
        break missingId;
      }

      id = R.id.settings_description_text;
      TextView settingsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDescriptionText == null) {
        break missingId;
      }

      id = R.id.settings_pin_btn;
      Button settingsPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinBtn == null) {
        break missingId;
      }

      id = R.id.settings_pin_layout;
      ConstraintLayout settingsPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinLayout == null) {
        break missingId;
      }

      // settings_pin_txt is an AppCompatEditText, not a TextInputEditText like the three other
      // inputs, so each declared type here must match its layout element.
      id = R.id.settings_pin_txt;
      AppCompatEditText settingsPinTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsPinTxt == null) {
        break missingId;
      }

      id = R.id.text_settings;
      TextView textSettings = ViewBindings.findChildViewById(rootView, id);
      if (textSettings == null) {
        break missingId;
      }

      id = R.id.text_settings_controls_problem;
      TextView textSettingsControlsProblem = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsControlsProblem == null) {
        break missingId;
      }

      id = R.id.text_settings_server;
      TextView textSettingsServer = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsServer == null) {
        break missingId;
      }

      id = R.id.user_input;
      TextInputEditText userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      id = R.id.user_input_layout;
      TextInputLayout userInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInputLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout, even though every child lookup succeeded.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, objectInput, objectInputLayout,
          serverUrlInput, serverUrlInputLayout, setControlsNoteEnabled, setControlsPhotoEnabled,
          settingSaveBtn, settingsControlsProblemLayout, settingsDefaultLayout,
          settingsDescriptionText, settingsPinBtn, settingsPinLayout, settingsPinTxt, textSettings,
          textSettingsControlsProblem, textSettingsServer, userInput, userInputLayout);
    }
    // Builds the message from the full resource name of id, so a missing user_input_layout is
    // reported by its package:id/user_input_layout name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
