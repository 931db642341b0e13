/*
 * Shows a static about screen. onCreate inflates the layout into the base activity's content
 * container, binds a fixed HTML text to it and creates a VersionUtil. The title bar built in
 * initTitleBar shows only the left area, with a back icon and the about_app title, and tapping it
 * finishes the screen. Data-update messages and other messages reach the base activity's handlers
 * first and are then passed on to VersionUtil, so it can react while this screen is open.
 */
package com.zenmevo.yppatient.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.databinding.ActivityAboutAppBinding;
import com.zenmevo.yppatient.utils.VersionUtil;
import com.linsh.utilseverywhere.UnitConverseUtils;

public class AboutAppActivity extends BaseActivity {

    /**
     * Created at the end of onCreate. Both message handlers call it without a null check, so they
     * rely on onCreate having finished before any message arrives.
     */
    VersionUtil versionUtil;

    ActivityAboutAppBinding mDataBinding;

    /**
     * Launcher that needs no extras. When the context is not an Activity, the caller must add
     * FLAG_ACTIVITY_NEW_TASK itself before starting.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutAppActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with getContentView() as the parent but attachToRoot false, so the layout
        // params from the XML are resolved against that container. setSubContentView then places
        // the root, which keeps the view from being attached twice.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_about_app, getContentView(), false);
        setSubContentView(mDataBinding.getRoot());
        // The text is HTML paragraphs. Runs of eight &nbsp; entities give each paragraph a
        // first-line indent, and empty paragraphs act as spacers. How the tags render depends on
        // how the layout binds content.
        mDataBinding.setContent("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u9888\u66f2\u5f02\u5e38\u662f\u9888\u690e\u75c5\u7684\u65e9\u671f\u75c5\u7406\u6539\u53d8\uff1a\u957f\u671f\u4f4e\u5934\uff0c\u9888\u66f2\u53d8\u76f4\u3001\u751a\u81f3\u53cd\u5f13\uff0c\u690e\u95f4\u76d8\u540e\u7a81\u538b\u8feb\u810a\u9ad3\u795e\u7ecf\uff0c\u808c\u8089\u3001\u97e7\u5e26\u53d7\u5230\u7275\u5f20\u52b3\u635f\u3002\u51fa\u73b0\u76f8\u5e94\u7684\u75c7\u72b6\uff0c\u5982\u9888\u80a9\u75bc\u75db\u3001\u4e0a\u80a2\u9ebb\u75db\u3001\u5934\u6655\u5934\u75db\u751a\u81f3\u56db\u80a2\u762b\u75ea\u7b49\u3002</p>\n        <p> </p>\n\t\t<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u65e9\u671f\u9888\u690e\u66f2\u5ea6\u5f02\u5e38\u5177\u6709\u53ef\u9006\u6027\uff0c\u901a\u8fc7\u65e9\u671f\u76d1\u6d4b\u3001\u5e72\u9884\u548c\u5065\u5eb7\u7ba1\u7406\uff0c\u53ef\u4ee5\u6062\u590d\u3002\u957f\u671f\u4e0d\u80fd\u7ea0\u6b63\uff0c\u5c31\u4f1a\u5f62\u6210\u50f5\u786c\u6027\u9888\u66f2\u5f02\u5e38\uff0c\u5448\u73b0\u4e0d\u53ef\u9006\u7684\u75c5\u7406\u6539\u53d8\uff0c\u9020\u6210\u4e25\u91cd\u540e\u679c\u3002</p>\n        <p> </p>\n        <p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u5355\u7eaf\u7684\u9888\u690e\u66f2\u5ea6\u5f02\u5e38\u53ef\u5f52\u5c5e\u4e3a\u4e9a\u5065\u5eb7\u6216\u8005\u6162\u6027\u75c5\u72b6\u6001\uff0c\u6211\u4eec\u901a\u8fc7\u65e9\u671f\u53d1\u73b0\u6b64\u7c7b\u73b0\u8c61\uff0c\u5efa\u7acb\u7ebf\u4e0a\u6570\u636e\uff0c\u914d\u5408\u4e13\u79d1\u8bca\u7597\uff0c\u5e76\u6307\u5bfc\u529f\u80fd\u953b\u70bc\uff0c\u5e73\u65f6\u53ef\u901a\u8fc7\u76f8\u5e94\u7684\u7a7f\u6234\u8bbe\u5907\u8fdb\u884c\u9888\u90e8\u59ff\u52bf\u7684\u76d1\u6d4b\uff0c\u80fd\u5f88\u597d\u5730\u89c2\u5bdf\u4e00\u4e2a\u4eba\u4e00\u5929\u4e2d\u751f\u6d3b\u59ff\u52bf\u5bf9\u9888\u690e\u66f2\u5ea6\u7684\u5f71\u54cd\u3002\u4ee5\u6b64\u5efa\u7acb\u76f8\u5e94\u7684\u6570\u636e\uff0c\u5c31\u6709\u4e00\u5b9a\u4ee3\u8868\u610f\u4e49\uff0c\u662f\u4e2d\u533b\u7684\u201c\u6cbb\u672a\u75c5\u201d\u7406\u5ff5\u4e0e\u73b0\u4ee3\u79d1\u6280\u7684\u4e00\u6b21\u6709\u76ca\u7ed3\u5408\u7684\u63a2\u7d22\uff0c\u66f4\u662f\u7b26\u5408\u5f53\u524d\u6162\u75c5\u7ba1\u7406\u4e0e\u5927\u6570\u636e\u7ed3\u5408\u7684\u4e00\u6b21\u6709\u76ca\u7684\u63a2\u7d22\u3002\u5176\u6700\u7ec8\u7684\u76ee\u7684\u5c31\u662f\u6211\u4eec\u7684\u613f\u671b\uff1a\u4fdd\u536b\u6211\u4eec\u7684\u810a\u67f1\uff0c\u5728\u73b0\u4ee3\u751f\u6d3b\u4e2d\u505a\u4e2a\u6709\u201c\u5065\u5eb7\u810a\u6881\u201d\u7684\u4eba\u3002</p>");
        versionUtil = new VersionUtil(this);
    }

    /**
     * Hides the right and center areas and keeps only the left area visible. That area shows the
     * back icon and the about_app title, and tapping it finishes the activity.
     */
    private void refreshTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
        setRightLayoutVisibility(View.GONE);
        setCenterLayoutVisibility(View.GONE);
        setLeftLayoutVisibility(View.VISIBLE);
        // The text size is the text_17 dimension converted from pixels to sp before it is passed
        // to setLeftLayout.
        setLeftLayout(R.mipmap.navagation_icon_back, R.string.about_app, UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_17)));
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initTitleBar() {
        refreshTitleBar();
    }

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        // super runs first, so the base activity handles the message before VersionUtil sees the
        // same message.
        super.handleDataUpdateMessage(msg);
        versionUtil.handleDataUpdateMessage(msg);
    }

    @Override
    protected void handleOtherMessage(Message msg) {
        // Same order as above: base handling first, then VersionUtil gets the message.
        super.handleOtherMessage(msg);
        versionUtil.handleOtherMessage(msg);
    }
}
