/*
 * Declares the home screen's data binding: fields for seven views with ids, filled by a generated
 * subclass, plus the HomeViewModel that layout expressions read. inflate goes through
 * DataBindingUtil, which picks the concrete class by layout id. setView is left to that subclass
 * to store the model.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.bralaren.ccsi.control.R;
import sk.bralaren.ccsi.control.ui.home.HomeViewModel;

/**
 * Data binding of fragment_home: its views with ids and the "view" variable; the mapper creates
 * FragmentHomeBindingImpl for it.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button checkUserControlBtn;

  @NonNull
  public final TextInputEditText controlInput;

  @NonNull
  public final TextInputLayout controlInputLayout;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextInputEditText userInput;

  @NonNull
  public final TextInputLayout userInputLayout;

  @NonNull
  public final RelativeLayout userTrolleyLayout;

  /**
   * Stays null until setView is called.
   */
  @Nullable
  protected HomeViewModel mView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * view arguments arrive already found by that subclass.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkUserControlBtn, TextInputEditText controlInput,
      TextInputLayout controlInputLayout, TextView textHome, TextInputEditText userInput,
      TextInputLayout userInputLayout, RelativeLayout userTrolleyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkUserControlBtn = checkUserControlBtn;
    this.controlInput = controlInput;
    this.controlInputLayout = controlInputLayout;
    this.textHome = textHome;
    this.userInput = userInput;
    this.userInputLayout = userInputLayout;
    this.userTrolleyLayout = userTrolleyLayout;
  }

  public abstract void setView(@Nullable HomeViewModel view);

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root at once. Passing false leaves
    // adding it to the caller, as a fragment's onCreateView does when it returns the root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }
}
