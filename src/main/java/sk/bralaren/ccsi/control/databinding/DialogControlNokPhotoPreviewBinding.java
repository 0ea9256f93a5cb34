/*
 * Gives typed access to the NOK photo preview dialog. inflate builds the layout with no parent,
 * and bind then resolves four child views by id: the trolley number, the user number, the note
 * text and the photo image. The lookups run in that order and stop at the first missing view,
 * whose resource name ends up in a NullPointerException. The holder is built only when all four
 * exist.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.bralaren.ccsi.control.R;

/**
 * Holds the views of the dialog_control_nok_photo_preview layout: a stored NOK photo with its
 * user, trolley and note.
 */
public final class DialogControlNokPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itextTrolleyNumber;

  @NonNull
  public final TextView itextUserNumber;

  @NonNull
  public final TextView userPhotoNote;

  @NonNull
  public final ImageView userPhotoPreview;

  private DialogControlNokPhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itextTrolleyNumber, @NonNull TextView itextUserNumber,
      @NonNull TextView userPhotoNote, @NonNull ImageView userPhotoPreview) {
    this.rootView = rootView;
    this.itextTrolleyNumber = itextTrolleyNumber;
    this.itextUserNumber = itextUserNumber;
    this.userPhotoNote = userPhotoNote;
    this.userPhotoPreview = userPhotoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlNokPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent; the caller decides where it goes, such as into a
    // dialog.
    return bind(inflater.inflate(R.layout.dialog_control_nok_photo_preview, null, false));
  }

  @NonNull
  public static DialogControlNokPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break id holds exactly the id that
      // failed. For example, it is itext_user_number when the trolley text exists but the user
      // text does not.
      id = R.id.itext_trolley_number;
      TextView itextTrolleyNumber = ViewBindings.findChildViewById(rootView, id);
      if (itextTrolleyNumber == null) {
        break missingId;
      }

      id = R.id.itext_user_number;
      TextView itextUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (itextUserNumber == null) {
        break missingId;
      }

      id = R.id.user_photo_note;
      TextView userPhotoNote = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoNote == null) {
        break missingId;
      }

      id = R.id.user_photo_preview;
      ImageView userPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoPreview == null) {
        break missingId;
      }

      // Three arguments are TextViews, so swapping any two would still compile; the order must
      // follow the constructor: trolley, user, note, then image.
      return new DialogControlNokPhotoPreviewBinding((LinearLayout) rootView, itextTrolleyNumber,
          itextUserNumber, userPhotoNote, userPhotoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
