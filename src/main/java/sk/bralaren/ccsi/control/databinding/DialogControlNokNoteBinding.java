/*
 * Gives typed access to the note dialog's views. inflate creates the layout without a parent and
 * hands it to bind. bind looks up the note field by id and throws a NullPointerException naming
 * that id when the field is absent.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.bralaren.ccsi.control.R;

/**
 * Holds the views of the dialog_control_nok_note layout: the note of a NOK control.
 */
public final class DialogControlNokNoteBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText userInputNote;

  private DialogControlNokNoteBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText userInputNote) {
    this.rootView = rootView;
    this.userInputNote = userInputNote;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlNokNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere,
    // so the caller decides where it goes.
    return bind(inflater.inflate(R.layout.dialog_control_nok_note, null, false));
  }

  @NonNull
  public static DialogControlNokNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_input_note;
      TextInputEditText userInputNote = ViewBindings.findChildViewById(rootView, id);
      if (userInputNote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a TextInputLayout; any other root type throws
      // ClassCastException here.
      return new DialogControlNokNoteBinding((TextInputLayout) rootView, userInputNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
