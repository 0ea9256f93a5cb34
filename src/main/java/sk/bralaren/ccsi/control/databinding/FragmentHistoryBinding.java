/*
 * Binds the fragment_history layout into six typed views, among them a RecyclerView, a
 * ShimmerFrameLayout and a SwipeRefreshLayout, behind a ConstraintLayout root. inflate creates the
 * view tree and defers to bind, and bind can also be used on a root that already exists.
 * Construction happens only after each lookup returns non-null; the first lookup that fails
 * instead ends in a NullPointerException naming that resource.
 */
package sk.bralaren.ccsi.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sk.bralaren.ccsi.control.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabSend;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ShimmerFrameLayout historyShimmerLayout;

  @NonNull
  public final SwipeRefreshLayout historySwipeRefreshLayout;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView textGallery;

  /**
   * Takes views already verified by bind and stores them without further checks.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabSend, @NonNull RecyclerView historyRecyclerView,
      @NonNull ShimmerFrameLayout historyShimmerLayout,
      @NonNull SwipeRefreshLayout historySwipeRefreshLayout,
      @NonNull LinearLayout notificationLayout, @NonNull TextView textGallery) {
    this.rootView = rootView;
    this.fabSend = fabSend;
    this.historyRecyclerView = historyRecyclerView;
    this.historyShimmerLayout = historyShimmerLayout;
    this.historySwipeRefreshLayout = historySwipeRefreshLayout;
    this.notificationLayout = notificationLayout;
    this.textGallery = textGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the inflater never attaches;
    // the manual addView below does, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing view. With
    // fab_send and history_recycler_view present but history_shimmer_layout missing, the third
    // step breaks, the message names history_shimmer_layout, and the remaining three lookups never
    // run.
    missingId: {
      id = R.id.fab_send;
      FloatingActionButton fabSend = ViewBindings.findChildViewById(rootView, id);
      if (fabSend == null) {
        break missingId;
      }

      id = R.id.history_recycler_view;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_shimmer_layout;
      ShimmerFrameLayout historyShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyShimmerLayout == null) {
        break missingId;
      }

      id = R.id.history_swipe_refresh_layout;
      SwipeRefreshLayout historySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (historySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.text_gallery;
      TextView textGallery = ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      // All six views were found; the root cast throws ClassCastException if the layout's top view
      // is not a ConstraintLayout.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, fabSend, historyRecyclerView,
          historyShimmerLayout, historySwipeRefreshLayout, notificationLayout, textGallery);
    }
    // Only reachable through a break above, so id is always one of the six IDs just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
