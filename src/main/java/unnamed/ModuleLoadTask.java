package unnamed;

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

  public final void run()
  {
	  if (this.mainActivity.pageInfo.pageConfig.backgroundColor != 0)
    	  //主页设置背景色
    	  main.getContentView(this.mainActivity).setBackgroundColor(this.mainActivity.pageInfo.pageConfig.backgroundColor);
       
      if ((this.mainActivity.pageInfo.pageConfig.homeUrl != null) && (!this.mainActivity.pageInfo.pageConfig.homeUrl.equals("")))
        //加载背景图
        new BackgroundImageLoader(this.mainActivity, main.getContentView(this.mainActivity), this.mainActivity.pageInfo.pageConfig.homeUrl).start(new Object[0]);
      
        DebugLog.log("addModulePage          1");
		Boolean testboolean = main.getModuleView(this.mainActivity).addModules(this.mainActivity.pageInfo.pageConfig); 	// pageConfig--模块加载的信息之数据对象
		if (testboolean){
			 	
		      main.getContentView(this.mainActivity).setVisibility(0);
		      this.mainActivity.findViewById(R.id.errorPage).setVisibility(8);
		      this.mainActivity.findViewById(R.id.loadContainer).setVisibility(8);
		      this.mainActivity.findViewById(R.id.buttonsRebuild).setVisibility(0);
		      this.mainActivity.findViewById(R.id.menuButton).setVisibility(0);
		      
		      main.setLoaded(true);
		      main.setLoadStarted(this.mainActivity, false);	
		}
  }
}
