/*
 * Gives typed access to the NOK photo dialog's views. inflate builds the layout without a parent
 * and passes it to bind, which finds the note field and then the preview image by id. Both must
 * exist: the first one missing stops the lookup, and its resource name goes into the thrown
 * NullPointerException.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import sk.bralaren.ccsi.control.R;

/**
 * Holds the views of the dialog_control_nok_photo_note layout: the photo just taken and its note.
 */
public final class DialogControlNokPhotoNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText userInputNote;

  @NonNull
  public final ImageView userPhotoPreview;

  private DialogControlNokPhotoNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText userInputNote, @NonNull ImageView userPhotoPreview) {
    this.rootView = rootView;
    this.userInputNote = userInputNote;
    this.userPhotoPreview = userPhotoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlNokPhotoNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_control_nok_photo_note, null, false));
  }

  @NonNull
  public static DialogControlNokPhotoNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_input_note;
      TextInputEditText userInputNote = ViewBindings.findChildViewById(rootView, id);
      if (userInputNote == null) {
        break missingId;
      }

      // This is reached only when the note field was found, so if both views are missing the
      // message names user_input_note.
      id = R.id.user_photo_preview;
      ImageView userPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoPreview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's root type makes this cast fail
      // at run time.
      return new DialogControlNokPhotoNoteBinding((LinearLayout) rootView, userInputNote,
          userPhotoPreview);
    }
    // getResourceName gives the readable package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
