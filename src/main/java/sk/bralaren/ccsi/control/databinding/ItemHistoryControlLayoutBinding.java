/*
 * Declares the binding of one history row: number, title, series date, a radio button, photo
 * image, note view and a synchronization status image. A generated subclass finds the views and
 * passes them to the constructor. inflate reaches that subclass through DataBindingUtil by layout
 * id.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.bralaren.ccsi.control.R;

/**
 * Data binding of item_history_control_layout, one stored control in the history; the mapper
 * creates ItemHistoryControlLayoutBindingImpl for it.
 */
public abstract class ItemHistoryControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView controlNoteAddView;

  @NonNull
  public final TextView controlNumber;

  @NonNull
  public final ImageView controlPhotoImageView;

  @NonNull
  public final RadioButton controlRadioBtn;

  @NonNull
  public final TextView controlSeriesDate;

  @NonNull
  public final ImageView controlSynchronizationStatus;

  @NonNull
  public final TextView controlTitle;

  /**
   * Each view is fixed at construction; the base class receives the component, the root and the
   * count of observed fields.
   */
  protected ItemHistoryControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView controlNoteAddView, TextView controlNumber,
      ImageView controlPhotoImageView, RadioButton controlRadioBtn, TextView controlSeriesDate,
      ImageView controlSynchronizationStatus, TextView controlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlNoteAddView = controlNoteAddView;
    this.controlNumber = controlNumber;
    this.controlPhotoImageView = controlPhotoImageView;
    this.controlRadioBtn = controlRadioBtn;
    this.controlSeriesDate = controlSeriesDate;
    this.controlSynchronizationStatus = controlSynchronizationStatus;
    this.controlTitle = controlTitle;
  }

  @NonNull
  public static ItemHistoryControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root straight away; false only uses root to build the
    // row's layout params.
    return DataBindingUtil.inflate(inflater, R.layout.item_history_control_layout, root, attachToRoot);
  }
}
