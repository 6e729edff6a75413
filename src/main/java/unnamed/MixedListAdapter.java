/*
 * Adapter over the activity's items that binds each ContentItem to one of four row layouts. On
 * page index 0 or 5, an item whose ad has type 1, 3 or 4 gets a product, operator or help layout.
 * Every other case falls through to the general image-and-text row, including type 2 and type 10
 * when exsportAdLevel is "0". Each layout keeps its own holder class in the view tag, and a
 * recycled view is reused only when its tag matches. Every bound row gets a touch listener, the
 * menu background and an ItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1219424.CListActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class MixedListAdapter extends BaseAdapter {
	final CListActivity activity;
	
	Context context;
	private LayoutInflater inflater;
	ArrayList items;
	
	MixedListAdapter(CListActivity activity, Context context) {
		this.activity = activity;
		// MixedListActionClickListener removes entries through CListActivity.getItems and then builds
		// a new adapter, so this field is read once per adapter.
		this.items = CListActivity.getItems(activity);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	 
	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A null entry returns convertView as it is, possibly null, with no listeners set.
		ContentItem item = (ContentItem) items.get(position);
		if (item == null) {
			return view;
		}
		// Stays true unless one of the ad layouts below fully binds the row.
		boolean needGeneralUI = true;
		
		// Ad layouts apply only on page index 5 or 0; on other pages an item with an ad is drawn
		// as a general row.
		if ((CListActivity.getPageIndex(activity) == 5 || CListActivity.getPageIndex(activity) == 0)
			&& item.ad != null) {
			// Ad type 0 is skipped, and so is type 10 when the exsportAdLevel string resource is
			// "0"; skipped items use the general row.
			if (item.ad.type != 0 && !(item.ad.type == 10 && activity.getString(R.string.exsportAdLevel).equals("0"))) {
				switch (item.ad.type) {
				case 1: // product ad
					ImageItemHolder holder = null;
					// instanceof already implies a non-null tag. A tag of another holder type
					// forces a fresh inflation, so a view is not rebound across layouts.
					if (view != null && view.getTag() != null && view.getTag() instanceof ImageItemHolder) {
						holder = (ImageItemHolder) view.getTag();
					} else {
						holder = new ImageItemHolder(this, (byte) 0);
						// Page 5 uses adviewlayout with a 95dp image request, and page 0 uses
						// operatoradviewlayout with 50dp.
						if (CListActivity.getPageIndex(activity) == 5) {
							view = inflater.inflate(R.layout.adviewlayout, null);
						} else {
							view = inflater.inflate(R.layout.operatoradviewlayout, null);
						}
						holder.image = (ImageView) view.findViewById(R.id.image);
						holder.content = (TextView) view.findViewById(R.id.text);
						holder.oldPrice = (TextView) view.findViewById(R.id.adoldprice);
						holder.price = (TextView) view.findViewById(R.id.adprice);
						holder.sales = (TextView) view.findViewById(R.id.adsale);
						holder.badge = (ImageView) view.findViewById(R.id.superimage);
						holder.label = (TextView) view.findViewById(R.id.buttondown);
						view.setTag(holder);
					}
					
					if (!item.ad.product.imageUrl.equals("")) {
						holder.image.setVisibility(View.VISIBLE);
						int h;
						if (CListActivity.getPageIndex(activity) == 5) {
							h = DensityUtil.dipToPx(context, 95.0F);
						} else {
							h = DensityUtil.dipToPx(context, 50.0F);
						}
						// The same pixel value h is passed as both the width and the height to
						// buildImageUrl.
						activity.imageDownload.loadImage(context, DebugLog.buildImageUrl(context, item.ad.product.imageUrl, h, h), holder.image, activity.graybmp, 0, 0, null, 0);
					}else{
						holder.image.setVisibility(View.GONE);
					}
					if (!item.ad.product.content.equals("")) {
						holder.content.setVisibility(View.VISIBLE);
						holder.content.setText(Html.fromHtml(item.ad.product.content));
					}
					else
					{
						holder.content.setVisibility(View.GONE);
					}
					// Only the exact string "0" hides the current price, while the old price below
					// is hidden when it is "0" or empty.
					if (!item.ad.product.price.equals("0")) {
						holder.price.setVisibility(View.VISIBLE);
						holder.price.setText(activity.getString(R.string.now_price) + item.ad.product.price);
					} else {
						holder.price.setVisibility(View.GONE);
					}
					if (item.ad.product.oldPrice.equals("0") || item.ad.product.oldPrice.equals("")) {
						holder.oldPrice.setVisibility(View.GONE);
					} else {
						holder.oldPrice.setVisibility(View.VISIBLE);
						holder.oldPrice.setText(activity.getString(R.string.now_price) + item.ad.product.oldPrice);
						holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
					
					holder.sales.setVisibility(View.VISIBLE);
					// The sales text is the item_sale string, then the sales value, then the
					// pieces string; a value of 12 sits between the two strings.
					holder.sales.setText(activity.getString(R.string.item_sale) + item.ad.product.sales + activity.getString(R.string.pieces));
					// Codes 1 to 4 pick fixed ARGB colours, and any other nonzero code uses the
					// same colour as code 3. Code 0 leaves labelColor as the holder last had it,
					// which on a recycled view is the previous row's colour.
					if (item.ad.product.labelColor != 0) {
						switch (item.ad.product.labelColor) {
						case 1:
							holder.labelColor = 0xff8d8d8d;
							break;
						case 2:
							holder.labelColor = 0xff50892b;
							break;
						case 3:
							holder.labelColor = 0xffff4204;
							break;
						case 4:
							holder.labelColor = 0xff14a3a9;
							break;
						default:
							holder.labelColor = 0xffff4204;
							break;
						}
					}
					if (!item.ad.product.label.equals("")) {
						holder.label.setVisibility(View.VISIBLE);
						holder.label.setBackgroundColor(holder.labelColor);
						holder.label.setText(item.ad.product.label);
					} else {
						holder.label.setVisibility(View.GONE);
					}
					
					if (!item.ad.product.badge.equals("")) {
						holder.badge.setVisibility(View.VISIBLE);
						// A nonzero id from getDrawableId is set as a bundled drawable. Id 0 makes
						// the badge string load through imageDownload as a PNG, sized by the
						// view's current width and height, which are 0 before the first layout.
						int id = DensityUtil.getDrawableId(context, item.ad.product.badge);
						if (id == 0) {
							activity.imageDownload.loadImage(activity, item.ad.product.badge, holder.badge, activity.graybmp, holder.badge.getWidth(), holder.badge.getHeight(), "png", 1);
						} else {
							holder.badge.setImageDrawable(activity.getResources().getDrawable(id));
						}
					} else {
						holder.badge.setVisibility(View.GONE);
					}
					needGeneralUI = false;
					break;
				// Type 2 keeps needGeneralUI true, so it is bound by the general row below.
				case 2: // shown with the general layout
					break;
				case 3: // operator info
					TitleItemHolder holder3 = null;
					// In the operator layout, site and content are parsed as HTML and number is
					// plain text. Encoding and service number get their string prefixes with no
					// change to visibility.
					if (view != null && view.getTag() != null && view.getTag() instanceof TitleItemHolder) {
						holder3 = (TitleItemHolder) view.getTag();
					} else {
						holder3 = new TitleItemHolder(this, (byte) 0);
						view = inflater.inflate(R.layout.mobileshowlayout, null);
						holder3.content = (TextView) view.findViewById(R.id.text);
						holder3.site = (TextView) view.findViewById(R.id.operatorsite);
						holder3.number = (TextView) view.findViewById(R.id.operatornumber);
						holder3.encoding = (TextView) view.findViewById(R.id.useencoding);
						holder3.serviceNumber = (TextView) view.findViewById(R.id.servicenumber);
						view.setTag(holder3);
					}
					if (!(item.ad.operator.site.equals(""))) {
						holder3.site.setVisibility(View.VISIBLE);
						holder3.site.setText(Html.fromHtml(item.ad.operator.site));
					}
					else
					{
						holder3.site.setVisibility(View.GONE);
					}
						
					if (!(item.ad.operator.number.equals(""))) {
						holder3.number.setVisibility(View.VISIBLE);
						holder3.number.setText(item.ad.operator.number);
					}
					else
					{
						holder3.number.setVisibility(View.GONE);
					}
					if (!item.ad.operator.content.equals("")) {
						holder3.content.setVisibility(View.VISIBLE);
						holder3.content.setText(Html.fromHtml(item.ad.operator.content));
					}
					else
					{
						holder3.content.setVisibility(View.GONE);
					}
					holder3.encoding.setText(activity.getString(R.string.use_encoding) + item.ad.operator.encoding);
					holder3.serviceNumber.setText(activity.getString(R.string.service_number) + item.ad.operator.serviceNumber);
					needGeneralUI = false;
					break;
				case 4: // help text
					SummaryHolder holder4 = null;
					// The help layout uses text for the title, text1 for the body and
					// operatornumber for the number, and hides each one when its string is empty.
					if (view != null && view.getTag() != null && view.getTag() instanceof SummaryHolder) {
						holder4 = (SummaryHolder) view.getTag();
					} else {
						holder4 = new SummaryHolder(this, (byte) 0);
						view = inflater.inflate(R.layout.mobilebuylayout, null);
						holder4.title = (TextView) view.findViewById(R.id.text);
						holder4.text = (TextView) view.findViewById(R.id.text1);
						holder4.number = (TextView) view.findViewById(R.id.operatornumber);
						view.setTag(holder4);
					}
					
					if (!item.ad.help.number.equals("")) {
						holder4.number.setVisibility(View.VISIBLE);
						holder4.number.setText(item.ad.help.number);
					}
					else
					{
						holder4.number.setVisibility(View.GONE);
					}
					if (!item.ad.help.title.equals("")) {
						holder4.title.setVisibility(View.VISIBLE);
						holder4.title.setText(Html.fromHtml(item.ad.help.title));
					}
					else
					{
						holder4.title.setVisibility(View.GONE);
					}
					if (!item.ad.help.text.equals("")) {
						holder4.text.setVisibility(View.VISIBLE);
						holder4.text.setText(Html.fromHtml(item.ad.help.text));
					}
					else
					{
						holder4.text.setVisibility(View.GONE);
					}
					needGeneralUI = false;
					break;
				default:
					break;
				}
			}
		}
		if (needGeneralUI == true) {
			DebugLog.log("普通列表 view new");
			ImageTextHolder holder;
			// The general row is reused only if its tag is an ImageTextHolder; its image is set to
			// wrap content once, at inflation.
			if (view != null && view.getTag() != null && view.getTag() instanceof ImageTextHolder) {
				holder = (ImageTextHolder) view.getTag();
			} else {
				view = inflater.inflate(R.layout.cn81text_list_item, null);
				holder = new ImageTextHolder(this, (byte) 0);
				holder.text = (TextView) view.findViewById(R.id.text);
				holder.image = (ImageView) view.findViewById(R.id.image);
				holder.text2 = (TextView) view.findViewById(R.id.text2);
				holder.button = (Button) view.findViewById(R.id.button);
				holder.text1 = (TextView) view.findViewById(R.id.text1);
				holder.image.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
				holder.image.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				view.setTag(holder);
			}
			// Hidden on every bind, so a recycled general row does not keep a visible border.
			View border = view.findViewById(R.id.border);
			border.setVisibility(View.GONE);
			
			if (!item.imageUrl.equals("")) {
				holder.image.setVisibility(View.VISIBLE);
				// Unlike the product ad image, imageUrl is loaded directly, without buildImageUrl
				// or a requested size.
				activity.imageDownload.loadImage(context, item.imageUrl, holder.image, activity.graybmp, 0, 0, null, 0);
			}else {
				holder.image.setVisibility(View.GONE);
			}
			if (!item.title.equals("")) {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(Html.fromHtml(item.title));
			}
			else
			{
				holder.text.setVisibility(View.GONE);
			}
			// summary and subtitle may be null, which hides them like an empty string. title and
			// imageUrl must be non-null, because equals is called on them directly.
			if (item.summary !=null && !(item.summary.equals(""))) {
				holder.text1.setText(Html.fromHtml(item.summary));
				holder.text1.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.text1.setVisibility(View.GONE);
			}
			if (item.subtitle != null && !(item.subtitle.equals(""))) {
				holder.text2.setText(Html.fromHtml(item.subtitle));
				holder.text2.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.text2.setVisibility(View.GONE);
			}
			// Counts only actions not marked isDefault; the default one is reached by clicking the
			// row itself through ItemClickListener.
			int count = 0;
			for (int i = 0; i < item.actions.size(); i++) {
				if (!((ActionItem) item.actions.get(i)).isDefault) {
					count++;
				}
			}
			// More than one non-default action shows a ">>" button that opens the chooser, and
			// exactly one shows a button with its name. For example, [default, A, B] counts 2, so
			// the chooser is offered.
			if (count > 1) {
				holder.button.setVisibility(View.VISIBLE);
				holder.button.setText(">>");
				holder.button.setOnClickListener(new ShowMoreClickListener(MixedListAdapter.this, item));
			} else if (count == 1) {
				// With exactly one such action, this loop finds it and binds its title and a
				// MixedListActionClickListener.
				for (int i = 0; i < item.actions.size(); i++) {
					if (!((ActionItem) item.actions.get(i)).isDefault) {
						holder.button.setVisibility(View.VISIBLE);
						holder.button.setText(((ActionItem) item.actions.get(i)).title);
						ActionItem action = (ActionItem) item.actions.get(i);
						holder.button.setOnClickListener(new MixedListActionClickListener(MixedListAdapter.this, action, item));
						break;
					}
				}
			} else {
				holder.button.setVisibility(View.GONE);
			}
		}
		// These run for every layout and replace any listeners a recycled view had from an earlier
		// bind.
		view.setClickable(true);
		view.setOnTouchListener(new MixedItemTouchListener(MixedListAdapter.this));
		view.setBackgroundColor(view.getResources().getColor(R.color.menu_bg));
		// Row clicks go to ItemClickListener for every layout, ad rows included, while buttons
		// inside the row keep their own listeners.
		view.setOnClickListener(new ItemClickListener(MixedListAdapter.this, item));
		
		return view;
	}
}
