/*
 * Builds the history row binding. mapBindings fills an eight-slot array from the inflated tree
 * using the id-to-slot table, and the private constructor casts each slot to the parent's field
 * types. The layout has no variables or expressions, so each rebinding hook returns false or does
 * nothing.
 */
package sk.bralaren.ccsi.control.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.bralaren.ccsi.control.R;

/**
 * Data binding implementation for item_history_control_layout; the layout declares no variables.
 */
public class ItemHistoryControlLayoutBindingImpl extends ItemHistoryControlLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers follow this table; changing one means changing the matching index in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_number, 1);
        sViewsWithIds.put(R.id.control_title, 2);
        sViewsWithIds.put(R.id.control_series_date, 3);
        sViewsWithIds.put(R.id.control_radio_btn, 4);
        sViewsWithIds.put(R.id.control_photo_image_view, 5);
        sViewsWithIds.put(R.id.control_note_add_view, 6);
        sViewsWithIds.put(R.id.control_synchronization_status, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHistoryControlLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven mapped ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHistoryControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields. The casts follow parameter order, so controlNoteAddView
        // comes from slot 6 and the status image from slot 7.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (RadioButton) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
    }

    // Without variables or expressions there is never anything to rebind.
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id, since the layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
