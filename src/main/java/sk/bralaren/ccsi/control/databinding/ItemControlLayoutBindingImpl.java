/*
 * Builds the row binding from a view tree. mapBindings walks the inflated views and puts each one
 * into an array slot chosen by sViewsWithIds, with slot 0 being the root. The private constructor
 * then hands the slots to the parent's fields. Because nothing is bound by expression, every
 * binding hook does nothing or returns false.
 */
package sk.bralaren.ccsi.control.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.bralaren.ccsi.control.R;

/**
 * Data binding implementation for item_control_layout; the layout declares no variables.
 */
public class ItemControlLayoutBindingImpl extends ItemControlLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there are no nested bindings to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_num, 1);
        sViewsWithIds.put(R.id.control_title, 2);
        sViewsWithIds.put(R.id.control_radio_group, 3);
        sViewsWithIds.put(R.id.control_ok_radio_btn, 4);
        sViewsWithIds.put(R.id.control_nok_radio_btn, 5);
        sViewsWithIds.put(R.id.control_photo_image_view, 6);
        sViewsWithIds.put(R.id.control_note_add_view, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemControlLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields to observe. The arguments follow the parent constructor, not
        // slot order; for example, controlNokRadioBtn comes from slot 5.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (RadioButton) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (RadioGroup) bindings[3]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout, which has no field in the parent class.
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
        // Returning false tells the caller that no variable id belongs to this layout.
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
