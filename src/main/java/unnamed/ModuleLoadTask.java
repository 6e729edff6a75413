/*
 * Applies the content's module page to the main activity. It sets a non-zero background colour,
 * starts a background image load when an image is named, and adds the page's modules to the module
 * view. The module layout is shown, the placeholder views are swapped and the loading state is
 * cleared only when adding the modules succeeds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1219424.R;
import cn.ralrotra.client1219424.main;

/**
 * 主页加载微网格模块
 */
public final class ModuleLoadTask
  implements Runnable
{
  private main mainActivity;
 
  public ModuleLoadTask(main paramMain)
  {
    this.mainActivity = paramMain;
  }

  /**
   * Changes views, so it has to run on the UI thread.
   */
  public final void run()
  {
	  // A colour of 0 skips the call, and the layout keeps its current background.
	  if (this.mainActivity.content.modulePage.backgroundColor != 0)
    	  //主页设置背景色
    	  main.getModuleLayout(this.mainActivity).setBackgroundColor(this.mainActivity.content.modulePage.backgroundColor);
       
      if ((this.mainActivity.content.modulePage.backgroundImage != null) && (!this.mainActivity.content.modulePage.backgroundImage.equals("")))
        //加载背景图
        new BackgroundImageLoader(this.mainActivity, main.getModuleLayout(this.mainActivity), this.mainActivity.content.modulePage.backgroundImage).execute();
      
        DebugLog.log("addModulePage          1");
		Boolean testboolean = main.getModuleView(this.mainActivity).addModules(this.mainActivity.content.modulePage); 	// pageConfig--模块加载的信息之数据对象
		if (testboolean){
			 	
		      main.getModuleLayout(this.mainActivity).setVisibility(View.VISIBLE);
		      this.mainActivity.findViewById(R.id.untilLayout).setVisibility(View.GONE);
		      this.mainActivity.findViewById(R.id.defaultView1).setVisibility(View.GONE);
		      this.mainActivity.findViewById(R.id.defaultLayout1).setVisibility(View.VISIBLE);
		      this.mainActivity.findViewById(R.id.defaultView2).setVisibility(View.VISIBLE);
		      
		      main.setContentLoaded(true);
		      main.setLoading(this.mainActivity, false);	
		}
  }
}
