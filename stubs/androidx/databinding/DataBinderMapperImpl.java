package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the mapper that the data-binding compiler merges into the app: it hands every
 * lookup on to the app's own sk.bralaren.ccsi.control.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Asks only the app mapper, never its dependencies.
     */
    private final DataBinderMapper appMapper = new sk.bralaren.ccsi.control.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return appMapper.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return appMapper.getDataBinder(bindingComponent, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return appMapper.getLayoutId(tag);
    }

    @Override
    public String convertBrIdToString(int id) {
        return appMapper.convertBrIdToString(id);
    }
}
