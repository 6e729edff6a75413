/*
 * Refills the first catalog spinner from the server when an item is chosen, using the catalog
 * value at the chosen position in the second selector's items. It reads the current action item
 * from the activity, builds a Catalog query URL from the action's fields and the selected value,
 * and fetches it through HttpHelper with the action's cache time. A failed status or a thrown
 * exception is posted to the activity's handler as a task, not handled here. On success the first
 * selector's items list is refilled in place, so its order matches the new adapter's labels.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client1219424.ActionActivity;
import cn.ralrotra.client1219424.R;

import java.util.ArrayList;

public final class CatalogSelectListener implements AdapterView.OnItemSelectedListener {
    final ActionActivity activity;
    private FieldHolder firstSelector;
    private FieldHolder secondSelector;

    public CatalogSelectListener(ActionActivity actionActivity, FieldHolder firstSpinner, FieldHolder secondSpinner) {
        this.activity = actionActivity;
        this.firstSelector = firstSpinner;
        this.secondSelector = secondSpinner;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            ActionActivity activity = this.activity;
            int zid = this.activity.action.zid;
            int actionID = this.activity.action.actionId;
            String catalogID = this.firstSelector.info.catalogId;
            // The position indexes the second selector's items, so that list must follow the
            // spinner's row order. An out-of-range position throws and is reported through the
            // catch below.
            String catalogValue = ((CatalogItem) secondSelector.items.get(position)).value;
            String sourceID = this.activity.action.source;
            String filterID = this.activity.action.actionParam;
            ActionItem item = this.activity.action;
            // The base comes from the action's server URL, then the Catalog page with
            // AppConfig.PAGE_EXTENSION. For example, actionID 7 puts ActionID=7 right after the
            // '?', followed by the ZID, the catalog id and the common parameters.
            String url = AppConfig.getServerUrl(activity, item.serverUrl) + "/action/Catalog." + AppConfig.PAGE_EXTENSION + "?ActionID=" + actionID + "&ZID=" + zid + "&CataLogID=" + catalogID + AppConfig.getCommonParams(activity);
            if (sourceID != null) {
                // SourceID and CataValue are added only when non-null; an empty string still adds
                // the bare key.
                url = url + "&SourceID=" + sourceID;
            }
            if (catalogValue != null) {
                url = url + "&CataValue=" + catalogValue;
            }
            if (filterID != null) {
                // actionParam is appended as it is, with no separator, so it must already start
                // with its own '&'.
                url = url + filterID;
            }
            // The boolean after the cache time is true only when cacheTime is zero or more.
            CatalogResponse response = new CatalogResponse(HttpHelper.fetchString(activity, url, item.cacheTime, item.cacheTime >= 0, false));
            // The server's message goes to a task posted on the activity's handler and is not
            // shown here.
            if (!response.status.success) {
                String errMsg = response.status.message;
                this.activity.handler.post(new CatalogErrorTask(this, errMsg));
            } else if (this.firstSelector.view instanceof Spinner) {
                Spinner spinner = (Spinner) this.firstSelector.view;
                int itemsCount = response.items.size();
                ArrayList firstList = this.firstSelector.items;
                // Clearing and refilling in the same loop as the label array keeps item i aligned
                // with adapter row i.
                firstList.clear();
                ArrayList<String> array = new ArrayList<>();
                for (int i = 0; i < itemsCount; i++) {
                    firstList.add(response.items.get(i));
                    array.add(((CatalogItem) response.items.get(i)).label);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity, (int) R.layout.my_spinner_list_item, array.toArray(new String[0]));
                adapter.setDropDownViewResource(R.layout.my_spinner_list_item);
                spinner.setAdapter(adapter);
            }
        } catch (Exception e) {
            // Any exception from building the URL, fetching or parsing is wrapped in a task and
            // posted to the handler.
            this.activity.handler.post(new CatalogExceptionTask(this, e));
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
