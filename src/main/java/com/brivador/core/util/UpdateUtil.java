/*
 * Starts a version check through the update library from an activity, and reads the installed
 * versionCode of the app's own package, giving 0 if the package manager cannot find it.
 */
package com.brivador.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

/**
 * アプリ更新ユーティリティ
 * 
 */
public class UpdateUtil {

	/**
	 * 更新ライブラリでバージョンを確認します
	 * 
	 * @param activity 画面
	 */
	public static void checkVersion(Activity activity) {
		UpdateBuilder.create().check(activity);
	}

	/**
	 * インストール済みのversionCodeを取得します
	 * 
	 * @param context コンテキスト
	 * @return versionCode(見つからなければ0)
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

}
