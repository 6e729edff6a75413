package cn.ralrotra.client1219424.modulepage;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionLink;
import unnamed.ModuleStyle;

/**
 * 搜索框 按钮点击事件
 */
class ModulePageLayout$4
    implements android.view.View.OnClickListener
{

    /**
     * Every "{zhuiword}" in searchUrl is replaced by the encoded text, and the result opens as a
     * link action. Any exception, such as a null searchUrl, is printed and the click does nothing.
     */
    public void onClick(View view)
    {
        try
        {
            // Encoding stops spaces and reserved characters in the query from breaking the URL.
            String key = URLEncoder.encode(search.text.getText().toString());
            String url = moduleStyle.searchUrl.replace("{zhuiword}", key);
            ActionLink link = new ActionLink(url);
            ActionItem actionitem = new ActionItem(link);
            ActionLauncher.startAction((Context)pageLayout.context, actionitem);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    final ModulePageLayout pageLayout;
    final ModuleStyle moduleStyle;
    final ModulePageLayout$Search search;

    ModulePageLayout$4(ModulePageLayout modulepagelayout, ModulePageLayout$Search searchview, ModuleStyle modulestyle)
    {
        super();
        pageLayout = modulepagelayout;
        search = searchview;
        moduleStyle = modulestyle;
    }
}
