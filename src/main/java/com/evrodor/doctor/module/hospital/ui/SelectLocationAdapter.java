/*
 * RecyclerView adapter that lists AddressDetail items by name. Each row's view carries its bound
 * item as a tag, and tapping a row hands that item to the single LocationListener2, which must be
 * set before any row is tapped.
 */
package com.evrodor.doctor.module.hospital.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.doctor.R;
import com.evrodor.location.AddressDetail;

import androidx.annotation.NonNull;
import app.adapter.ItemListAdapter;

public class SelectLocationAdapter extends
    ItemListAdapter<SelectLocationAdapter.LocationViewHolder, AddressDetail> {

  public LocationListener2 listener;

  @NonNull
  @Override
  public LocationViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    LocationViewHolder holder = new LocationViewHolder(
        inflateView(R.layout.item_select_location, parent));
    // Each holder gets one click listener, when it is created; the item is read from the tag at
    // tap time, so a recycled row reports the item it currently shows.
    holder.itemView.setOnClickListener(view -> onItemClick(view));
    return holder;
  }


  @TrackClick
  private void onItemClick(View view) {
    ClickTracker.trackViewOnClick(view);
    listener.onSelected(((AddressDetail) view.getTag()));
  }

  @Override
  public void onBindViewHolder(@NonNull LocationViewHolder viewHolder,
      int position) {
    AddressDetail item = getItem(position);
    viewHolder.nameView.setText(item.getName());
    // The tag is refreshed on every bind so taps match the row's current item.
    viewHolder.itemView.setTag(item);
  }

  public void setOnLocationListener(
      LocationListener2 onLocationListener) {
    listener = onLocationListener;
  }


  public interface LocationListener2 {

    void onSelected(AddressDetail value);


  }


  public static class LocationViewHolder extends RecyclerView.ViewHolder {


    public TextView nameView;

    public LocationViewHolder(@NonNull View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.text);
    }
  }
}
