/*
 * Wraps the dialog_settings_pin layout and exposes its text field for the settings code. inflate
 * builds the view tree and hands it to bind, which checks that the field exists under the root
 * before creating the holder; a missing field ends in a NullPointerException naming its resource.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.bralaren.ccsi.control.R;

public final class DialogSettingsPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText settingsCodeTxt;

  private DialogSettingsPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText settingsCodeTxt) {
    this.rootView = rootView;
    this.settingsCodeTxt = settingsCodeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_settings_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsPinBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.settings_code_txt;
      AppCompatEditText settingsCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsCodeTxt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new DialogSettingsPinBinding((ConstraintLayout) rootView, settingsCodeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
