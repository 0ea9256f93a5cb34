/*
 * Declares the binding of one control list row. It exposes the row's number, title, OK and NOK
 * radio buttons with their group, photo image and note view as fields. The concrete subclass finds
 * these views and passes them up, and inflate obtains that subclass through DataBindingUtil by
 * layout id.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.bralaren.ccsi.control.R;

/**
 * Data binding of item_control_layout, one row of the control list; the mapper creates
 * ItemControlLayoutBindingImpl for it.
 */
public abstract class ItemControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton controlNokRadioBtn;

  @NonNull
  public final TextView controlNoteAddView;

  @NonNull
  public final TextView controlNum;

  @NonNull
  public final RadioButton controlOkRadioBtn;

  @NonNull
  public final AppCompatImageView controlPhotoImageView;

  @NonNull
  public final RadioGroup controlRadioGroup;

  @NonNull
  public final TextView controlTitle;

  /**
   * The fields are final and set once here, so a row's binding keeps the same views for its whole
   * lifetime, including when the row is recycled.
   */
  protected ItemControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton controlNokRadioBtn, TextView controlNoteAddView, TextView controlNum,
      RadioButton controlOkRadioBtn, AppCompatImageView controlPhotoImageView,
      RadioGroup controlRadioGroup, TextView controlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlNokRadioBtn = controlNokRadioBtn;
    this.controlNoteAddView = controlNoteAddView;
    this.controlNum = controlNum;
    this.controlOkRadioBtn = controlOkRadioBtn;
    this.controlPhotoImageView = controlPhotoImageView;
    this.controlRadioGroup = controlRadioGroup;
    this.controlTitle = controlTitle;
  }

  @NonNull
  public static ItemControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, the parent is normally the RecyclerView with attachToRoot false, so the row
    // gets the parent's layout params without being added twice.
    return DataBindingUtil.inflate(inflater, R.layout.item_control_layout, root, attachToRoot);
  }
}
