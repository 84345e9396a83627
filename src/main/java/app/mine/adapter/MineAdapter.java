/*
 * Drives a RecyclerView list made of a header showing growth data with tool buttons, an
 * advertisement banner, a card of fixed items and a feedback footer. Each item's styleType picks
 * the view holder, its dataType decides where new items are sorted in, and its data is cast to the
 * type that holder expects. Clicks are forwarded to one optional listener. A row click reads its
 * item from the tag set during binding. Exposure calls are passed on to a shared visibility
 * helper.
 */
package app.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.ExposureAdapter;
import com.evrodor.common.widget.ItemVisibilityHelper;
import com.evrodor.doctor.module.base.model.GetGrowthValueData;

import app.adapter.ItemListAdapter;

import app.binding.MineBannerBinding;
import app.binding.MineBottomFeedbackBinding;
import app.binding.MineHeadBinding;

import androidx.annotation.NonNull;

import item.AdvertisementGroup;
import item.CardItemData;
import item.ListItem;

import kotlin.Unit;

import analytics.event.EventPacket;

public class MineAdapter extends ItemListAdapter<MineBaseViewHolder<?>, ListItem> implements ExposureAdapter {

    public static final int ITEM_TYPE_GROWTH = 1;

    public static final int ITEM_TYPE_ADVERT = 3;

    public static final int ITEM_TYPE_CARD = 5;

    public static final int ITEM_TYPE_ENTRY = 7;

    /**
     * View types come straight from each item's styleType. The values 1, 3 and 5 pick dedicated
     * holders, and any other value, not only 6, gets the footer holder.
     */
    public static final int VIEW_TYPE_GROWTH = 1;
    public static final int VIEW_TYPE_ADVERT = 3;
    public static final int VIEW_TYPE_CARD = 5;
    public static final int VIEW_TYPE_FOOTER = 6;

    /**
     * May be null. Every forwarding method checks it first, so with no listener set a click does
     * nothing beyond its tracking or event sending.
     */
    public MineItemClickListener onMineItemClickListener;

    @NonNull
    @Override
    public MineBaseViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MineBaseViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_GROWTH) {
            holder = new MineHeadViewHolder(MineHeadBinding.inflate(inflater, parent, false));

            MineHeadViewHolder headViewHolder = (MineHeadViewHolder) holder;
            MineHeadBinding binding = headViewHolder.getViewBinding();

            // These callbacks return Kotlin Unit, so the pay and equity handlers return
            // Unit.INSTANCE.
            binding.vsMineRightsUnOpen.setOnBindZjs(() -> onPayClick());
            binding.vsMineOpenedRights.setOnCheckEquity(() -> onEquityClick());

            headViewHolder.setFirstToolClickListener(v -> {
                onGrowthClick(v);
            });

            headViewHolder.setSecondToolClickListener(v -> {
                onRecordClick(v);
            });

            headViewHolder.setThirdToolClickListener(v -> {
                onTipClick(v);
            });
        } else if (viewType == VIEW_TYPE_ADVERT) {
            holder = new MineCardViewHolder(MineBannerBinding.inflate(inflater, parent, false));
        } else if (viewType == VIEW_TYPE_CARD) {
            holder = new MineFixedItemsViewHolder(parent.getContext());
        } else {
            //footer
            holder = new MineEmptyViewHolder(MineBottomFeedbackBinding.inflate(inflater, parent, false));
        }
        // Set once per holder when it is created. The item is looked up at click time from the tag
        // that onBindViewHolder stores, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(v);
        });
        return holder;
    }

    private Unit onPayClick() {
        if (onMineItemClickListener != null) {
            onMineItemClickListener.onPayClick();
        }
        return Unit.INSTANCE;
    }

    /**
     * The analytics event is sent on every equity click, whether or not a listener is set.
     */
    private Unit onEquityClick() {
        if (onMineItemClickListener != null) {
            onMineItemClickListener.onEquityClick();
        }
        EventPacket.obtainPlain("mine_growth_view_c").send();
        return Unit.INSTANCE;
    }

    /**
     * Wired only to the footer's service button in onBindViewHolder.
     */
    @TrackClick
    private void onHeaderClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (onMineItemClickListener != null) {
            onMineItemClickListener.onHeaderClick();
        }
    }

    @TrackClick
    private void onGrowthClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (onMineItemClickListener != null) {
            onMineItemClickListener.onGrowthClick();
        }
    }

    @TrackClick
    private void onRecordClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (onMineItemClickListener != null) {
            onMineItemClickListener.onRecordClick();
        }
    }

    @TrackClick
    private void onTipClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (onMineItemClickListener != null) {
            onMineItemClickListener.onTipClick();
        }
    }

    /**
     * The holder class, chosen earlier from styleType, decides how item.data is cast. An item
     * whose data does not match its styleType fails here with a ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull MineBaseViewHolder holder, int position) {
        ListItem item = getItem(position);

        if (holder instanceof MineHeadViewHolder) {
            MineHeadViewHolder headViewHolder = (MineHeadViewHolder) holder;
            headViewHolder.melveNiaValue((GetGrowthValueData) item.data);
        } else if (holder instanceof MineCardViewHolder) {
            MineCardViewHolder cardViewHolder = (MineCardViewHolder) holder;
            AdvertisementGroup group = (AdvertisementGroup) item.data;
            cardViewHolder.getViewBinding().banner.setAdvertisementList(group.getAdvertisementList());
        } else if (holder instanceof MineFixedItemsViewHolder) {
            MineFixedItemsViewHolder fixedItemsViewHolder = (MineFixedItemsViewHolder) holder;
            fixedItemsViewHolder.updateItems((CardItemData) item.data);
        } else if(holder instanceof MineEmptyViewHolder){
            MineEmptyViewHolder emptyViewHolder = (MineEmptyViewHolder) holder;
            MineBottomFeedbackBinding binding = (MineBottomFeedbackBinding) emptyViewHolder.getViewBinding();
            // Set again on every bind, replacing the earlier listener.
            binding.service.setOnClickListener(v -> {
                onHeaderClick(v);
            });
        }
        // Must be set on every bind, because onItemClick reads this tag to find the clicked item.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).styleType;
    }

    public void setOnMineItemClickListener(MineItemClickListener listener) {
        this.onMineItemClickListener = listener;
    }

    @TrackClick
    private void onItemClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (onMineItemClickListener != null) {
            onMineItemClickListener.onItemClick((ListItem) view.getTag());
        }
    }

    public interface MineItemClickListener {

        void onHeaderClick();

        void onGrowthClick();

        void onRecordClick();

        void onTipClick();

        void onItemClick(ListItem item);

        void onPayClick();

        void onEquityClick();

    }

    /**
     * Inserts the item before the first item with a greater data type, or appends it.
     * Returns the insert position, or -1 when appended.
     */
    @Override
    public int addItem(ListItem item) {
        int pos = -1;
        // A null item changes nothing and also returns -1.
        if (item != null) {
            // An item goes after existing items of the same dataType. Example: with dataTypes [1,
            // 3, 5], adding 3 stops at index 2, giving [1, 3, 3, 5] and returning 2. Adding 7
            // finds no greater type, so it is appended and -1 is returned.
            for (int i = 0; i < items.size(); i++) {
                ListItem dest = items.get(i);
                if (item.dataType >= dest.dataType) {
                    continue;
                }
                pos = i;
                break;
            }
            if (pos == -1) {
                items.add(item);
                notifyItemInserted(items.size() - 1);
            } else {
                items.add(pos, item);
                notifyItemInserted(pos);
            }
        }
        return pos;
    }

    /**
     * newItem must not be null. Only the first item with the same dataType is updated, taking over
     * newItem's data in place, and the change is announced with the payload PAY.DATA. With no
     * match, the item is inserted in sorted order through addItem.
     */
    public void refreshItem(ListItem newItem) {
        boolean contains = false;
        for (int i = 0; i < items.size(); i++) {
            ListItem dest = items.get(i);
            if (dest.dataType == newItem.dataType) {
                dest.data=newItem.data;
                contains = true;
                super.notifyItemChanged(i,"PAY.DATA");
                break;
            }
        }
        if (!contains) {
            addItem(newItem);
        }
    }

    /**
     * Only holders of this adapter's base holder type record the flag; other holders are ignored.
     */
    @Override
    public void setItemExposed(RecyclerView.ViewHolder viewHolder, int position, boolean exposured) {
        if (viewHolder instanceof MineBaseViewHolder) {
            ((MineBaseViewHolder) viewHolder).setExposed(exposured);
        }
    }

    /**
     * Both exposure hooks only delegate to the helper, passing this adapter along with the holder
     * and the full flag.
     */
    @Override
    public void updateExposure(RecyclerView.ViewHolder itemHolder, boolean full) {
        ItemVisibilityHelper.updateExposure(this, itemHolder, full);
    }

    @Override
    public void checkExposure(RecyclerView.ViewHolder itemHolder, boolean full) {
        ItemVisibilityHelper.checkExposure(this, itemHolder, full);
    }
}
