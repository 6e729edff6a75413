/*
 * List adapter over the activity's payItems list. The adapter holds the same list object, so
 * changes made to it appear once the adapter is notified. Each row is inflated new and gets an
 * icon looked up by name, the item's title and a PayItemClickListener that carries the row
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.PaylistActivity;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
  final PaylistActivity activity;
  Context context;
  ArrayList items;
  private LayoutInflater inflater;

  public PayListAdapter(PaylistActivity paramPaylistActivity, Context paramContext)
  {
    this.activity = paramPaylistActivity;
    this.items = paramPaylistActivity.payItems;
    this.context = paramContext;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids stay stable only while the list order does.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // paramView is never reused, so every call inflates a new row.
    View localView = this.inflater.inflate(2130903118, null);
    ImageView localImageView = (ImageView)localView.findViewById(2131296420);
    TextView localTextView = (TextView)localView.findViewById(2131296321);
    // Finds the icon by name: iconIndex 3 gives drawable paylogo_3. getIdentifier returns 0 when
    // no drawable has that name.
    localImageView.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayItem)this.items.get(paramInt)).iconIndex, "drawable", this.activity.getPackageName()));
    localTextView.setText(((PayItem)this.items.get(paramInt)).title);
    localView.setOnClickListener(new PayItemClickListener(this, paramInt));
    return localView;
  }
}
