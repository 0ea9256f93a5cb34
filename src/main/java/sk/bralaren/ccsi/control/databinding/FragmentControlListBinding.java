/*
 * Binds the fragment_control_list layout into eight typed view fields under a ConstraintLayout
 * root. Callers reach the holder through inflate, which inflates the layout and passes the root to
 * bind, or call bind directly on a root that already exists. bind resolves every field before
 * constructing, so a returned holder has all eight views set; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import sk.bralaren.ccsi.control.R;

public final class FragmentControlListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cameraXLayout;

  @NonNull
  public final RecyclerView controlRecyclerView;

  @NonNull
  public final TextView controlsCount;

  @NonNull
  public final ImageView demoCameraImageView;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final TextInputEditText itextTrolleyNumber;

  @NonNull
  public final TextInputEditText itextUserNumber;

  @NonNull
  public final Button showCamera;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private FragmentControlListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cameraXLayout, @NonNull RecyclerView controlRecyclerView,
      @NonNull TextView controlsCount, @NonNull ImageView demoCameraImageView,
      @NonNull FloatingActionButton fabSend, @NonNull TextInputEditText itextTrolleyNumber,
      @NonNull TextInputEditText itextUserNumber, @NonNull Button showCamera) {
    this.rootView = rootView;
    this.cameraXLayout = cameraXLayout;
    this.controlRecyclerView = controlRecyclerView;
    this.controlsCount = controlsCount;
    this.demoCameraImageView = demoCameraImageView;
    this.fabSend = fabSend;
    this.itextTrolleyNumber = itextTrolleyNumber;
    this.itextUserNumber = itextUserNumber;
    this.showCamera = showCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply to root; attachment happens below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_control_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first miss; each assigns id first so the
    // error path knows which one failed. If both fab_send and show_camera were absent, the message
    // would name fab_send, because its lookup comes first.
    missingId: {
      id = R.id.camera_x_layout;
      LinearLayout cameraXLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraXLayout == null) {
        break missingId;
      }

      id = R.id.control_recycler_view;
      RecyclerView controlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (controlRecyclerView == null) {
        break missingId;
      }

      id = R.id.controls_count;
      TextView controlsCount = ViewBindings.findChildViewById(rootView, id);
      if (controlsCount == null) {
        break missingId;
      }

      id = R.id.demo_camera_image_view;
      ImageView demoCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (demoCameraImageView == null) {
        break missingId;
      }

      id = R.id.fab_send;
      FloatingActionButton fabSend = ViewBindings.findChildViewById(rootView, id);
      if (fabSend == null) {
        break missingId;
      }

      id = R.id.itext_trolley_number;
      TextInputEditText itextTrolleyNumber = ViewBindings.findChildViewById(rootView, id);
      if (itextTrolleyNumber == null) {
        break missingId;
      }

      id = R.id.itext_user_number;
      TextInputEditText itextUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (itextUserNumber == null) {
        break missingId;
      }

      id = R.id.show_camera;
      Button showCamera = ViewBindings.findChildViewById(rootView, id);
      if (showCamera == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentControlListBinding((ConstraintLayout) rootView, cameraXLayout,
          controlRecyclerView, controlsCount, demoCameraImageView, fabSend, itextTrolleyNumber,
          itextUserNumber, showCamera);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message ends
    // with that readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
