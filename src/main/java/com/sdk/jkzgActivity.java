package com.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import com.sdk.utils.PrivateService;
import com.sdk.utils.PublicParams;
import com.wddjzl.vivo.R;

import java.util.ArrayList;
import java.util.List;

public class jkzgActivity extends Activity {
	public String m_Text;
	/**
	 * Runs on every call, so each resource lookup rewrites the shared Resources with a fresh
	 * default Configuration. setToDefaults sets fontScale to 1, so text sized in sp renders at the
	 * same size whatever the device font setting is.
	 */
	public Resources getResources() {  
		// Always use the default configuration, ignoring system font scale and similar settings
		Resources res = super.getResources();    
		Configuration config=new Configuration();    
		config.setToDefaults();    
		res.updateConfiguration(config,res.getDisplayMetrics() );    
		return res;  
	}  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this comes ahead of both
		// branches.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Started again while the task is already running: close this duplicate
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// This duplicate ends without a layout and without setting the static activity field,
			// so the handler and pending messages stay with the instance already running.
			finish();
		} else {
			setContentView(R.layout.jkzg);
			TextView tv = findViewById(R.id.textView);
			tv.setText(tv.getText() + "\n" + PublicParams.Copyright);
			// Must be set before message 2 is handled three seconds later, because the static
			// handler reaches this screen only through this field.
			activity = this;
			// Code 2 fires three seconds after the layout is shown, unless onDestroy removes it first.
			handler.sendEmptyMessageDelayed(2, 3000);

			if (m_Text == "BACK") {m_Text = "返回";}
			if (m_Text == "MEDIUM") {m_Text = "中等";}
			if (m_Text == "TO ZOOM IN AND OUT THE CAMERA") {m_Text = "放大缩小视角";}
			if (m_Text == "PART #1") {m_Text = "第#1章";}
			if (m_Text == "PART #2") {m_Text = "第#2章";}
			if (m_Text == "PART #3") {m_Text = "第#3章";}
			if (m_Text == "PART #4") {m_Text = "第#4章";}
			if (m_Text == "PART #5") {m_Text = "第#5章";}
			if (m_Text == "PART #6") {m_Text = "第#6章";}
			if (m_Text == "PART #7") {m_Text = "第#7章";}
			if (m_Text == "PART #8") {m_Text = "第#8章";}
			if (m_Text == "PART #9") {m_Text = "第#9章";}
			if (m_Text == "PART #10") {m_Text = "第#10章";}
			if (m_Text == "UNLOCKED AFTER GET 3 STARS IN ALL LEVELS OF PART #7") {m_Text = "在第#7章的所有关卡中获得3颗星后解锁";}
			if (m_Text == "ENABLED") {m_Text = "启用";}
			if (m_Text == "AND GET ALL CHARACTERS AND WEAPONS") {m_Text = "获得所有角色和武器";}
			if (m_Text == "LOW") {m_Text = "低";}
			if (m_Text == "NEXT") {m_Text = "继续";}
			if (m_Text == "RESTART") {m_Text = "重新开始";}
			if (m_Text == "BACK") {m_Text = "返回";}
			if (m_Text == "ACTIVATED") {m_Text = "激活";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL PARTS") {m_Text = "完成所有章节后解锁";}
			if (m_Text == "ACTIVATED") {m_Text = "激活";}
			if (m_Text == "FULL EXPERIENCE") {m_Text = "全部经验";}
			if (m_Text == "START") {m_Text = "开始";}
			if (m_Text == "UNLOCKED AFTER GET 3 STARS IN ALL LEVEL IN PART #6") {m_Text = "在第#6章获得所有关卡中的3颗星后解锁";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #9") {m_Text = "完成第#9章中的所有关卡后解锁";}
			if (m_Text == "STREET BAND") {m_Text = "街头乐队";}
			if (m_Text == "BANDITS") {m_Text = "土匪";}
			if (m_Text == "TWO FINGERS SWIPE UP OR DOWN") {m_Text = "两个手指上下滑动";}
			if (m_Text == "ONE FINGER SWIPE LEFT OR RIGHT") {m_Text = "向左或向右滑动";}
			if (m_Text == "ORCS") {m_Text = "兽人";}
			if (m_Text == "WANDERERS") {m_Text = "流浪者";}
			if (m_Text == "MAFIA") {m_Text = "黑手党";}
			if (m_Text == "UNLOCKED AFTER GET 3 STARS IN ALL LEVELS OF PART #8") {m_Text = "在第#8章的所有关卡中获得3颗星后解锁";}
			if (m_Text == "TO MENU") {m_Text = "回到主菜单";}
			if (m_Text == "KNIGHTS") {m_Text = "骑士";}
			if (m_Text == "TO ROTATE THE CAMERA") {m_Text = "旋转视角";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #3") {m_Text = "完成第#3章中的所有关卡后解锁";}
			if (m_Text == "UNLOCKED AFTER GET 3 STARS IN ALL LEVELS OF PART #6") {m_Text = "在第#6章的所有关卡中获得3颗星后解锁";}
			if (m_Text == "SOUNDS") {m_Text = "声音";}
			if (m_Text == "VERY WELL!") {m_Text = "很好";}
			if (m_Text == "TO LOWER OR RAISE THE CAMERA") {m_Text = "降下或升起视角";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #5") {m_Text = "完成第#5章中的所有关卡后解锁";}
			if (m_Text == "UNLOCKED AFTER GET 3 STARS IN ALL LEVEL IN PART #4") {m_Text = "在第#4章的所有关卡中获得3颗星后解锁";}
			if (m_Text == "BUY FOR 5,99$") {m_Text = "花费5,99$购买";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #2") {m_Text = "完成第#2章中的所有关卡后解锁";}
			if (m_Text == "UNLOCKED AFTER GET 3 STARS IN ALL LEVELS OF PART #3") {m_Text = "在第#3章的所有关卡中获得3颗星后解锁";}
			if (m_Text == "DO NOT DISTURB!") {m_Text = "请勿打扰！";}
			if (m_Text == "YOU MAY UNLOCK ALL LEVELS WITHOUT GETTING STARS") {m_Text = "你可以解锁所有关卡";}
			if (m_Text == "RESTORE PURCHASE") {m_Text = "恢复购买";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #8") {m_Text = "完成第#8章中的所有关卡后解锁";}
			if (m_Text == "MERCENARIES") {m_Text = "雇佣兵";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #6") {m_Text = "完成第#6章中的所有关卡后解锁";}
			if (m_Text == "CHARACTER") {m_Text = "角色";}
			if (m_Text == "VIKINGS") {m_Text = "维京人";}
			if (m_Text == "UNLOCKED AFTER GET 3 STARS IN ALL LEVELS OF PART #5") {m_Text = "在第#5章的所有关卡中获得3颗星后解锁";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #3") {m_Text = "完成第#3章中的所有关卡后解锁";}
			if (m_Text == "TURN OFF THE ADS AND COMPLETE ALL LEVELS WITHOUT ANY DELAY.") {m_Text = "下载虫虫助手，畅玩精品好游.";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #9") {m_Text = "完成第#9章中的所有关卡后解锁";}
			if (m_Text == "UNLOCKED AFTER GET 3 STARS IN ALL LEVELS OF PART #9") {m_Text = "在第#9章的所有关卡中获得3颗星后解锁";}
			if (m_Text == "TAKE IT") {m_Text = "拿起";}
			if (m_Text == "BUY FOR 2,99$") {m_Text = "花费2,99$购买";}
			if (m_Text == "PAUSE") {m_Text = "暂停";}
			if (m_Text == "PIRATES") {m_Text = "海盗";}
			if (m_Text == "DEFEAT") {m_Text = "失败";}
			if (m_Text == "ONE FINGER SWIPE UP OR DOWN") {m_Text = "向上或向下滑动";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL LEVELS IN PART #2") {m_Text = "完成第#2章中的所有关卡后解锁";}
			if (m_Text == "RATE THE GAME?") {m_Text = "虫虫助手出品";}
			if (m_Text == "RESTART") {m_Text = "重新开始";}
			if (m_Text == "SAMURAIS") {m_Text = "武士";}
			if (m_Text == "UNLOCKED AFTER COMPLETE ALL PARTS") {m_Text = "完成所有章节后解锁";}
			if (m_Text == "SWORD") {m_Text = "剑";}
		
		}

	}

	@Override
	protected void onDestroy() {
		// Drop the pending messages and the static reference, so neither outlives this screen
		if (activity == this) {
			// Passing null removes every pending message and callback on the shared handler,
			// including code 2 if three seconds have not yet passed.
			handler.removeCallbacksAndMessages(null);
			activity = null;
		}
		super.onDestroy();
	}

	/**
	 * Single static slot read by every handler case; it is null before onCreate sets it and after
	 * onDestroy clears it, so messages must only be handled while a screen is registered here.
	 */
	public static jkzgActivity activity;
	/**
	 * The no-argument constructor binds to the Looper of the thread that initializes this class,
	 * which is the main thread when the framework creates the activity, so handleMessage may touch
	 * views and start activities.
	 */
	public static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// Opens SplashActivity and then finishes this screen, so pressing back on the
				// splash does not return here.
				activity.startActivity(new Intent().setClass(activity,
						SplashActivity.class));
				activity.finish();
				break;

				
			case 1:
				activity.checkAndRequestPermission();
				break;
				

				
			case 2:
				// Hands the registered screen to PrivateService once the three-second delay set in
				// onCreate has elapsed.
				PrivateService.ShowXY(activity);
				break;
			}
		}
	};

	/**
	 * Collects only the permissions not yet granted out of the three checked one by one, so an app
	 * with all of them skips the system dialog. checkSelfPermission and requestPermissions are the
	 * Activity methods added in API 23.
	 */
	private void checkAndRequestPermission(){
		List<String> lackedPermission = new ArrayList<String>();
    	if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
    		lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    	}
		
    	if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
    		lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
    	}
		
    	if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
    		lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    	}
		
    	// An empty list means all three are granted. For example, write storage, phone state and
    	// read storage all granted gives size 0, and code 0 follows after 1 ms.
    	if (lackedPermission.size() == 0) {
    		handler.sendEmptyMessageDelayed(0, 1);
    	} else {
            // Request code 9 is the value onRequestPermissionsResult matches. toArray with a
            // zero-length array returns a new array sized to the list.
            requestPermissions(lackedPermission.toArray(new String[0]), 9);
        }
	}
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9 is handled here. grantResults is not read, so code 0 follows whether
        // the user allows or denies each permission.
        if (requestCode == 9) {
        	handler.sendEmptyMessageDelayed(0, 1);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

	
}
