// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library), which is not on
// Maven Central. One class serves both shapes the code uses: the 3.x API (convert(holder, item),
// setList/setNewInstance, listener.* interfaces, getLoadMoreModule/getDraggableModule) and the 2.x
// calls (setNewData, nested OnItemClickListener/RequestLoadMoreListener, mContext/mData,
// loadMoreComplete). It binds rows from one layout, keeps header/footer/empty views, fires item and
// child clicks, and asks for more rows when the list is scrolled to its end.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder>
        extends RecyclerView.Adapter<VH> {

    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    /** 2.x names of the listener interfaces; each is also the 3.x one. */
    public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {}
    public interface OnItemLongClickListener extends com.chad.library.adapter.base.listener.OnItemLongClickListener {}
    public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {}
    public interface OnItemChildLongClickListener extends com.chad.library.adapter.base.listener.OnItemChildLongClickListener {}
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;

    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private boolean headerWithEmptyEnable;
    private boolean footerWithEmptyEnable;
    private boolean useEmpty = true;
    private boolean animationEnable;

    private com.chad.library.adapter.base.listener.OnItemClickListener itemClick;
    private com.chad.library.adapter.base.listener.OnItemLongClickListener itemLongClick;
    private com.chad.library.adapter.base.listener.OnItemChildClickListener childClick;
    private com.chad.library.adapter.base.listener.OnItemChildLongClickListener childLongClick;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();

    private BaseLoadMoreModule loadMoreModule;
    private BaseDraggableModule draggableModule;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
        if (this instanceof LoadMoreModule) {
            loadMoreModule = ((LoadMoreModule) this).addLoadMoreModule(this);
        }
        if (this instanceof DraggableModule) {
            draggableModule = ((DraggableModule) this).addDraggableModule(this);
        }
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public RecyclerView getRecyclerViewOrNull() {
        return mRecyclerView;
    }

    /**
     * Gives null before the adapter is attached, as 2.x did; the 3.x property of this name throws
     * until onAttachedToRecyclerView has run.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public Context getContext() {
        return mContext != null ? mContext : mRecyclerView.getContext();
    }

    /**
     * Builds a module on first use even when the adapter does not implement LoadMoreModule, where
     * 3.x throws. From then on getItemCount and onBindViewHolder consult it: a load-more row is
     * counted when the module reports a view, and each bind calls autoLoadMore. 2.x-style calls
     * such as setOnLoadMoreListener or loadMoreComplete therefore switch that path on.
     */
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) loadMoreModule = new BaseLoadMoreModule(this);
        return loadMoreModule;
    }

    /**
     * Also built on demand, where 3.x throws for an adapter without DraggableModule; if the
     * adapter is not attached yet, onAttachedToRecyclerView attaches the module later.
     */
    public BaseDraggableModule getDraggableModule() {
        if (draggableModule == null) {
            draggableModule = new BaseDraggableModule(this);
            if (mRecyclerView != null) draggableModule.attachToRecyclerView(mRecyclerView);
        }
        return draggableModule;
    }

    // ---- binding ----

    protected abstract void convert(@NonNull VH holder, T item);

    protected void convert(@NonNull VH holder, T item, @NonNull List<Object> payloads) {
    }

    protected int getDefItemCount() {
        return mData.size();
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected VH createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(parent, layoutResId));
    }

    protected View getItemView(@NonNull ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /** Builds the holder class named by the subclass's type argument, else the 2.x holder. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        Class<?> cls = holderClass();
        if (cls != null) {
            try {
                if (cls.isMemberClass() && !Modifier.isStatic(cls.getModifiers())) {
                    Constructor<?> c = cls.getDeclaredConstructor(cls.getEnclosingClass(), View.class);
                    c.setAccessible(true);
                    return (VH) c.newInstance(this, view);
                }
                Constructor<?> c = cls.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (VH) c.newInstance(view);
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                // falls back to the plain holder
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseQuickAdapter.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = null;
                    if (arg instanceof Class) raw = (Class<?>) arg;
                    else if (arg instanceof ParameterizedType) raw = (Class<?>) ((ParameterizedType) arg).getRawType();
                    if (raw != null && com.chad.library.adapter.base.viewholder.BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    protected void onItemViewHolderCreated(@NonNull VH viewHolder, int viewType) {
    }

    @Override
    public int getItemCount() {
        if (hasEmptyView()) {
            int count = 1;
            if (headerWithEmptyEnable && hasHeaderLayout()) count++;
            if (footerWithEmptyEnable && hasFooterLayout()) count++;
            return count;
        }
        int loadMore = loadMoreModule != null && loadMoreModule.hasLoadMoreView() ? 1 : 0;
        return getHeaderLayoutCount() + getDefItemCount() + getFooterLayoutCount() + loadMore;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            boolean header = headerWithEmptyEnable && hasHeaderLayout();
            if (position == 0) return header ? HEADER_VIEW : EMPTY_VIEW;
            if (position == 1) return header ? EMPTY_VIEW : FOOTER_VIEW;
            return FOOTER_VIEW;
        }
        boolean header = hasHeaderLayout();
        if (header && position == 0) return HEADER_VIEW;
        int p = header ? position - 1 : position;
        int size = mData.size();
        if (p < size) return getDefItemViewType(p);
        return p - size < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        if (mLayoutInflater == null) mLayoutInflater = LayoutInflater.from(parent.getContext());
        VH holder;
        switch (viewType) {
            case LOAD_MORE_VIEW:
                holder = createBaseViewHolder(getLoadMoreModule().getLoadMoreView().getRootView(parent));
                getLoadMoreModule().setupViewHolder(holder);
                break;
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            // Row holders are not passed to the draggable module here, while the library hands
            // each new row holder to its draggable module at this point.
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder, viewType);
                onItemViewHolderCreated(holder, viewType);
        }
        if (holder instanceof BaseViewHolder) ((BaseViewHolder) holder).setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (loadMoreModule != null) loadMoreModule.autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case LOAD_MORE_VIEW:
                getLoadMoreModule().getLoadMoreView().convert(holder, position, getLoadMoreModule().getLoadMoreStatus());
                break;
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (loadMoreModule != null) loadMoreModule.autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case LOAD_MORE_VIEW:
                getLoadMoreModule().getLoadMoreView().convert(holder, position, getLoadMoreModule().getLoadMoreStatus());
                break;
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()), payloads);
        }
    }

    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        if (draggableModule != null) draggableModule.attachToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup fallback = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : fallback.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())
                && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    // ---- clicks ----

    protected void bindViewClickListener(@NonNull VH viewHolder, int viewType) {
        if (itemClick != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                int p = viewHolder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) setOnItemClick(v, p - getHeaderLayoutCount());
            });
        }
        if (itemLongClick != null) {
            viewHolder.itemView.setOnLongClickListener(v -> {
                int p = viewHolder.getAdapterPosition();
                return p != RecyclerView.NO_POSITION && setOnItemLongClick(v, p - getHeaderLayoutCount());
            });
        }
        if (childClick != null) {
            for (int id : childClickViewIds) {
                View child = viewHolder.itemView.findViewById(id);
                if (child == null) continue;
                if (!child.isClickable()) child.setClickable(true);
                child.setOnClickListener(v -> dispatchChildClick(viewHolder, v));
            }
        }
        if (childLongClick != null) {
            for (int id : childLongClickViewIds) {
                View child = viewHolder.itemView.findViewById(id);
                if (child == null) continue;
                child.setOnLongClickListener(v -> dispatchChildLongClick(viewHolder, v));
            }
        }
    }

    protected void setOnItemClick(@NonNull View v, int position) {
        if (itemClick != null) itemClick.onItemClick(this, v, position);
    }

    protected boolean setOnItemLongClick(@NonNull View v, int position) {
        return itemLongClick != null && itemLongClick.onItemLongClick(this, v, position);
    }

    protected void setOnItemChildClick(@NonNull View v, int position) {
        if (childClick != null) childClick.onItemChildClick(this, v, position);
    }

    protected boolean setOnItemChildLongClick(@NonNull View v, int position) {
        return childLongClick != null && childLongClick.onItemChildLongClick(this, v, position);
    }

    void dispatchChildClick(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, View v) {
        int p = holder.getAdapterPosition();
        if (p != RecyclerView.NO_POSITION) setOnItemChildClick(v, p - getHeaderLayoutCount());
    }

    boolean dispatchChildLongClick(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, View v) {
        int p = holder.getAdapterPosition();
        return p != RecyclerView.NO_POSITION && setOnItemChildLongClick(v, p - getHeaderLayoutCount());
    }

    public void setOnItemClickListener(@Nullable com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        itemClick = listener;
    }

    public com.chad.library.adapter.base.listener.OnItemClickListener getOnItemClickListener() {
        return itemClick;
    }

    public void setOnItemLongClickListener(@Nullable com.chad.library.adapter.base.listener.OnItemLongClickListener listener) {
        itemLongClick = listener;
    }

    public com.chad.library.adapter.base.listener.OnItemLongClickListener getOnItemLongClickListener() {
        return itemLongClick;
    }

    public void setOnItemChildClickListener(@Nullable com.chad.library.adapter.base.listener.OnItemChildClickListener listener) {
        childClick = listener;
    }

    public com.chad.library.adapter.base.listener.OnItemChildClickListener getOnItemChildClickListener() {
        return childClick;
    }

    public void setOnItemChildLongClickListener(@Nullable com.chad.library.adapter.base.listener.OnItemChildLongClickListener listener) {
        childLongClick = listener;
    }

    public com.chad.library.adapter.base.listener.OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return childLongClick;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) childClickViewIds.add(id);
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    public void addChildLongClickViewIds(int... viewIds) {
        for (int id : viewIds) childLongClickViewIds.add(id);
    }

    public LinkedHashSet<Integer> getChildLongClickViewIds() {
        return childLongClickViewIds;
    }

    // ---- data ----

    public T getItem(int position) {
        return mData.get(position);
    }

    @Nullable
    public T getItemOrNull(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public int getItemPosition(@Nullable T item) {
        return item != null && !mData.isEmpty() ? mData.indexOf(item) : -1;
    }

    @Nullable
    public View getViewByPosition(int position, int viewId) {
        if (mRecyclerView == null) return null;
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof com.chad.library.adapter.base.viewholder.BaseViewHolder)) return null;
        return ((com.chad.library.adapter.base.viewholder.BaseViewHolder) holder).getViewOrNull(viewId);
    }

    /** 2.x form, with the RecyclerView given. */
    @Nullable
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof com.chad.library.adapter.base.viewholder.BaseViewHolder)) return null;
        return ((com.chad.library.adapter.base.viewholder.BaseViewHolder) holder).getViewOrNull(viewId);
    }

    /** The given list becomes the adapter's data. */
    public void setNewInstance(@Nullable List<T> list) {
        // The same list object returns at once, with no load-more reset or redraw. 3.x does this
        // too, but 2.x setNewData, which calls here, always redrew, so a 2.x caller that changes
        // the current list and passes it back sees no refresh here.
        if (list == mData) return;
        mData = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
        if (loadMoreModule != null) loadMoreModule.checkDisableLoadMoreIfNotFullPage();
    }

    /** 2.x name of setNewInstance. */
    public void setNewData(@Nullable List<T> list) {
        setNewInstance(list);
    }

    /** The adapter's list is refilled with the given rows. */
    public void setList(@Nullable Collection<? extends T> list) {
        if (list != mData) {
            mData.clear();
            if (list != null) mData.addAll(list);
        } else {
            List<T> copy = new ArrayList<>(list);
            mData.clear();
            mData.addAll(copy);
        }
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
        if (loadMoreModule != null) loadMoreModule.checkDisableLoadMoreIfNotFullPage();
    }

    /** 2.x name of setList. */
    public void replaceData(@NonNull Collection<? extends T> list) {
        setList(list);
    }

    public void setData(int index, T data) {
        if (index >= mData.size()) return;
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, @NonNull Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void removeAt(int position) {
        if (position >= mData.size()) return;
        mData.remove(position);
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internal, mData.size() - internal);
    }

    /** 2.x name of removeAt. */
    public void remove(int position) {
        removeAt(position);
    }

    protected void compatibilityDataSizeChanged(int size) {
        if (mData.size() == size) notifyDataSetChanged();
    }

    // ---- header, footer, empty ----

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return hasFooterLayout() ? 1 : 0;
    }

    public int getHeaderViewPosition() {
        return hasEmptyView() && !headerWithEmptyEnable ? -1 : 0;
    }

    public int getFooterViewPosition() {
        // With the empty view showing, this gives 1, or 2 after a header, even when
        // footerWithEmptyEnable is off and no footer row is counted. For example, with no header
        // and the flag off, getItemCount is 1 and this still gives 1. The library returns -1 in
        // that case, and its add and remove footer methods skip the notice on -1.
        if (hasEmptyView()) return headerWithEmptyEnable && hasHeaderLayout() ? 2 : 1;
        return getHeaderLayoutCount() + mData.size();
    }

    public boolean hasHeaderLayout() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0;
    }

    public boolean hasFooterLayout() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    public boolean hasEmptyView() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && useEmpty && mData.isEmpty();
    }

    @Nullable
    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    @Nullable
    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    @Nullable
    public FrameLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    private static LinearLayout fixedLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        boolean vertical = orientation == LinearLayout.VERTICAL;
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public int addHeaderView(View view) {
        return addHeaderView(view, -1, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View view, int index) {
        return addHeaderView(view, index, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View view, int index, int orientation) {
        if (mHeaderLayout == null) mHeaderLayout = fixedLayout(view.getContext(), orientation);
        int at = index < 0 || index > mHeaderLayout.getChildCount() ? mHeaderLayout.getChildCount() : index;
        mHeaderLayout.addView(view, at);
        if (mHeaderLayout.getChildCount() == 1) {
            int p = getHeaderViewPosition();
            if (p != -1) notifyItemInserted(p);
        }
        return at;
    }

    public int setHeaderView(View view) {
        return setHeaderView(view, 0, LinearLayout.VERTICAL);
    }

    public int setHeaderView(View view, int index) {
        return setHeaderView(view, index, LinearLayout.VERTICAL);
    }

    public int setHeaderView(View view, int index, int orientation) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) return addHeaderView(view, index, orientation);
        mHeaderLayout.removeViewAt(index);
        mHeaderLayout.addView(view, index);
        return index;
    }

    public void removeHeaderView(View header) {
        if (mHeaderLayout == null) return;
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0) {
            int p = getHeaderViewPosition();
            if (p != -1) notifyItemRemoved(p);
        }
    }

    public void removeAllHeaderView() {
        if (!hasHeaderLayout()) return;
        mHeaderLayout.removeAllViews();
        int p = getHeaderViewPosition();
        if (p != -1) notifyItemRemoved(p);
    }

    public int addFooterView(View view) {
        return addFooterView(view, -1, LinearLayout.VERTICAL);
    }

    public int addFooterView(View view, int index) {
        return addFooterView(view, index, LinearLayout.VERTICAL);
    }

    public int addFooterView(View view, int index, int orientation) {
        if (mFooterLayout == null) mFooterLayout = fixedLayout(view.getContext(), orientation);
        int at = index < 0 || index > mFooterLayout.getChildCount() ? mFooterLayout.getChildCount() : index;
        mFooterLayout.addView(view, at);
        if (mFooterLayout.getChildCount() == 1) notifyItemInserted(getFooterViewPosition());
        return at;
    }

    public int setFooterView(View view) {
        return setFooterView(view, 0, LinearLayout.VERTICAL);
    }

    public int setFooterView(View view, int index) {
        return setFooterView(view, index, LinearLayout.VERTICAL);
    }

    public int setFooterView(View view, int index, int orientation) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() <= index) return addFooterView(view, index, orientation);
        mFooterLayout.removeViewAt(index);
        mFooterLayout.addView(view, index);
        return index;
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null) return;
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) notifyItemRemoved(getFooterViewPosition());
    }

    public void removeAllFooterView() {
        if (!hasFooterLayout()) return;
        mFooterLayout.removeAllViews();
        notifyItemRemoved(getFooterViewPosition());
    }

    public void setEmptyView(@NonNull View emptyView) {
        int old = getItemCount();
        // Only the first empty view sets the frame's size; the library also copies a later view's
        // width and height onto the existing frame.
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            mEmptyLayout.setLayoutParams(lp != null ? new ViewGroup.LayoutParams(lp.width, lp.height)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        // The view is removed from any current parent first; the library adds it as given, and
        // Android's addView throws for a view that still has a parent.
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        useEmpty = true;
        if (hasEmptyView() || old != getItemCount()) notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId) {
        if (mRecyclerView == null) return;
        setEmptyView(LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false));
    }

    /** 2.x form: the empty layout is inflated with the given parent. */
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public void removeEmptyView() {
        if (mEmptyLayout != null) mEmptyLayout.removeAllViews();
    }

    public boolean isUseEmpty() {
        return useEmpty;
    }

    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
    }

    /** 2.x setter form. */
    public void isUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
    }

    public boolean getHeaderWithEmptyEnable() {
        return headerWithEmptyEnable;
    }

    public void setHeaderWithEmptyEnable(boolean enable) {
        headerWithEmptyEnable = enable;
    }

    public boolean getFooterWithEmptyEnable() {
        return footerWithEmptyEnable;
    }

    public void setFooterWithEmptyEnable(boolean enable) {
        footerWithEmptyEnable = enable;
    }

    /** 2.x: show the header (and footer) together with the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        setHeaderFooterEmpty(isHeadAndEmpty, false);
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        headerWithEmptyEnable = isHeadAndEmpty;
        footerWithEmptyEnable = isFootAndEmpty;
    }

    // ---- 2.x load more and helpers ----

    public void setOnLoadMoreListener(@Nullable RequestLoadMoreListener listener, @Nullable RecyclerView recyclerView) {
        if (recyclerView != null && mRecyclerView == null) mRecyclerView = recyclerView;
        getLoadMoreModule().setOnLoadMoreListener(listener == null ? null : (OnLoadMoreListener) listener::onLoadMoreRequested);
    }

    public void setOnLoadMoreListener(@Nullable RequestLoadMoreListener listener) {
        setOnLoadMoreListener(listener, null);
    }

    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }

    public void loadMoreEnd() {
        getLoadMoreModule().loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        getLoadMoreModule().loadMoreEnd(gone);
    }

    public void loadMoreFail() {
        getLoadMoreModule().loadMoreFail();
    }

    public void setEnableLoadMore(boolean enable) {
        getLoadMoreModule().setEnableLoadMore(enable);
    }

    public boolean isLoadMoreEnable() {
        return getLoadMoreModule().isEnableLoadMore();
    }

    public boolean isLoading() {
        return getLoadMoreModule().isLoading();
    }

    public void setPreLoadNumber(int preLoadNumber) {
        getLoadMoreModule().setPreLoadNumber(preLoadNumber);
    }

    public void disableLoadMoreIfNotFullPage() {
        getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        getLoadMoreModule().setLoadMoreView(loadMoreView);
    }

    /** Any footer of the 3.x form (a view the app builds in code). */
    public void setLoadMoreView(com.chad.library.adapter.base.loadmore.BaseLoadMoreView loadMoreView) {
        getLoadMoreModule().setLoadMoreView(loadMoreView);
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // A RecyclerView that already holds this adapter is left alone, and any other one simply
        // takes the adapter over; 2.x threw when the adapter was already bound.
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    public boolean getAnimationEnable() {
        return animationEnable;
    }

    /** Row animations are not played by the stand-in; the flag is only kept. */
    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    public void openLoadAnimation() {
        animationEnable = true;
    }

    public void openLoadAnimation(int animationType) {
        animationEnable = true;
    }
}
