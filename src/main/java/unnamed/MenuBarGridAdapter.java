/*
 * Binds a list of ActionItem entries to menu grid cells. A recycled view is reused only when its
 * tag holds a MenuViewHolder; otherwise gridview_item is inflated and its image and label views
 * are cached in a new holder. Action type 100 shows a fixed home entry and type 101 a refresh
 * entry. Every other type shows its own icon and title and gets a MenuItemClickListener.
 * MenuHomeClickListener reads the activity and menuBar fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * 微网格: menugrid的config绑定view
 */
public final class MenuBarGridAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  /**
   * Raw list: getView casts each element to ActionItem, so any other element type throws
   * ClassCastException.
   */
  private ArrayList items;
  
  Activity activity;
  final BaseMenuBar menuBar;

  public MenuBarGridAdapter(BaseMenuBar paramBaseMenuBar, Activity paramActivity, ArrayList paramArrayList)
  {
	super();
    this.menuBar = paramBaseMenuBar;
    this.activity = paramActivity;
    this.items = paramArrayList;
    this.inflater = (LayoutInflater)paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  
  /**
   * 复用或生成视图,绑定图标、标题和点击事件
   */
  public final View getView(int position, View convertView, ViewGroup paramViewGroup)
  {
    MenuViewHolder viewHolder = null;    
    ActionItem actionItem = (ActionItem)this.items.get(position);
    View view = convertView;

    // A null entry returns convertView exactly as it was passed in.
    if (actionItem == null)
      return view;
    // The tag check rejects recycled views that have no tag or hold some other kind of tag.
    if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof MenuViewHolder)))
    	viewHolder = (MenuViewHolder)view.getTag();

    if (viewHolder == null)
    {
    	viewHolder = new MenuViewHolder(this);
      view = this.inflater.inflate(R.layout.gridview_item, null);
      
      viewHolder.imageView = ((ImageView)view.findViewById(R.id.imageView));
      viewHolder.label = ((TextView)view.findViewById(R.id.label));
      
      view.setTag(viewHolder);
    }

    switch (actionItem.actionType)
    {
    default:
    	Drawable drawable;
    	drawable = null;
        // Lookup errors are swallowed, so the cell falls back to the online icon.
        try{  
        	drawable = menuBar.getResources().getDrawable(DebugLog.getIconResId(activity, actionItem.iconResType, actionItem.iconPackage, actionItem.title));  
      }	catch(Exception e){
      }
        if (drawable != null) {	//设置本地图标
          viewHolder.imageView.setBackgroundDrawable(drawable);
      }else if (!actionItem.iconUrl.equals("")){	//本地图未成功则加载url网络在线
      	// The rewrite changes the item itself, so it persists for later binds; a URL without
      	// "32x32" is left unchanged.
      	actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");	//<---- 将地址换一个尺寸
    	  BaseMenuBar.getImageLoader(menuBar)
    	  .loadImage(activity, actionItem.iconUrl, viewHolder.imageView, null, 0, 0, null, 0);
    	  
       }else{	//都没有则清除复用格子的旧图标
          viewHolder.imageView.setBackgroundDrawable(null);
          viewHolder.imageView.setImageDrawable(null);
       }
        if (!actionItem.title.equals(""))
            viewHolder.label.setText(actionItem.title);
        else
            viewHolder.label.setText("");
      // A new listener is attached on every bind, so a recycled cell always points to its current
      // item.
      view.setOnClickListener(new MenuItemClickListener(this,actionItem));
      break;
    case 100: 
    	{
      viewHolder.imageView.setBackgroundDrawable(menuBar.getResources().getDrawable(R.drawable.nav_home));
      viewHolder.label.setText(menuBar.getResources().getString(R.string.home));
      
      view.setOnClickListener(new MenuHomeClickListener(this));
      break;
    }
    case 101: 
    	{
      viewHolder.imageView.setBackgroundDrawable(menuBar.getResources().getDrawable(R.drawable.nav_refresh));
      viewHolder.label.setText(menuBar.getResources().getString(R.string.boot_refresh));

      view.setOnClickListener(new MenuRefreshClickListener(this));
      break;
    }
    }
    return view;
  }
}
