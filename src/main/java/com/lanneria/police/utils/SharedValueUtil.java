/*
 * Static helpers that read and write key-value settings in Android SharedPreferences. Most methods
 * use the preferences file named after the package, reached through
 * PoliceApplication.getInstance() or through a passed Context. The Context overloads of
 * saveSharedString and getSharedString instead go through MultiprocessSharedPreferences with the
 * file name "A2S", so values written there are not seen by the other methods. setObject and
 * getObject work as a pair, storing a serialized object as a Base64 string. Every write goes
 * through commit(), which finishes before the method returns.
 */
package com.lanneria.police.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lanneria.police.PoliceApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SharedValueUtil {
	
	/**
	 * 保存跨进程数据
	 * @param key
	 * @param value
	 */
	public static void saveSharedString(Context context, String key, String value) {
		try {
			SharedPreferences sp = MultiprocessSharedPreferences.getSharedPreferences(context, "A2S",
					Activity.MODE_PRIVATE);
			// An exception from getting or editing the store is only printed, so a failed save is
			// silent to the caller.
			sp.edit().putString(key, value).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取跨进程存储数据
	 * @param key
	 * @return
	 */
	public static String getSharedString(Context context, String key) {
		SharedPreferences preferences = MultiprocessSharedPreferences.getSharedPreferences(context, "A2S",
				Activity.MODE_PRIVATE);
		// A missing key returns null here, while getSharedString(String) returns the empty string;
		// exceptions in this method are not caught.
		return preferences.getString(key, null);
	}
	
	/**
	 * key保存String类型数据
	 * @param pKey
	 * @param pData
	 */
	public static void saveSharedString(String pKey, String pData) {
		try {
			// This is the same package-named store as the other key-only methods, so
			// cleanSharedValues and cleanSharedValue also remove values saved here.
			SharedPreferences sharedPreference = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreference.edit();
			editor.putString(pKey, pData);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取key对应的string数据
	 * @param key
	 * @return
	 */
	public static String getSharedString(String key) {
		SharedPreferences sharedPreference = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
		// A missing key yields "" rather than null, so callers cannot tell an absent value from a
		// saved empty one.
		return sharedPreference.getString(key, "");
	}
	
	/**
	 * key保存boolean类型数据
	 * @param pKey
	 * @param pData
	 */
	public static void saveSharedBoolean(String pKey, boolean pData) {
		SharedPreferences sharedPreference = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();
		editor.putBoolean(pKey, pData);
		editor.commit();
	}

	/**
	 * 获取key对应的boolean数据
	 * @param key
	 * @return
	 */
	public static boolean getSharedBoolean(String key) {
		SharedPreferences sharedPreference = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
		// A missing key yields false.
		return sharedPreference.getBoolean(key, false);
	}
	
	/**
	 * 获取key对应的boolean数据
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean getSharedBoolean(Context context, String key) {
		// Reads the same package-named file as the key-only overload, but through the given
		// context instead of the application instance.
		SharedPreferences sharedPreference = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return sharedPreference.getBoolean(key, false);
	}
	
	/**
	 * 向本地存储Long值
	 *
	 * @param key
	 *            should not to NULL
	 * @param value
	 * @return
	 */
	public static boolean putLong(String key, long value) {
		SharedPreferences settings = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		// Returns the commit result, which is true when the value reached storage.
		return editor.commit();
	}
	
	/**
	 * 从本地读取Long值，默认-1
	 *
	 * @param key
	 * @return
	 */
	public static long getLong(String key) {
		// With -1 as the default, a stored -1 and a missing key read the same.
		return getLong(key, -1);
	}
	
	/**
	 * 从本地读取Long值
	 *
	 * @param key
	 * @param defVal
	 * @return
	 */
	public static long getLong(String key, long defVal) {
		SharedPreferences settings = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
		return settings.getLong(key, defVal);
	}



	/**
     * 序列化存储对象
     * @param context
     * @param key
     * @param object
     */
    public static void setObject(Context context,String key, Object object){
		// The object is stored in the same package-named file as the key-only methods, so
		// cleanSharedValues removes it too.
		SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // writeObject needs the whole object graph to be Serializable; otherwise it throws an
            // IOException, which is printed below, and nothing is saved.
            oos.writeObject(object);
            // Base64 turns the serialized bytes into text that putString can hold.
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, objectVal);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            try {
                if (baos != null)
                    baos.close();
                if (oos != null)
                    oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取序列化存储的对象
     * @param key
     * @return
     */
    public static <T> T getObject(Context context, String key, Class<T> mClass){
    		T result = null;
		SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    		// A missing key returns null without any decoding.
    		if (sp.contains(key)) {
			String objectVal = sp.getString(key, null);
			// The stored string must be a Base64 payload written by setObject; decoding gives back
			// the serialized bytes.
			byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(bais);
				// Any read failure (a corrupt stream, an I/O error or an unknown class) is printed
				// and leaves the result null.
				result = (T) ois.readObject();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}finally{
				try {
					if (bais != null)
						bais.close();
					if (ois != null)
						ois.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
    		}
    		return result;
    }
    
    /**
     * 清除数据
     */
    public static void cleanSharedValues(){
    		// Clears only the package-named file; values saved through the Context overload in
    		// "A2S" stay.
    		SharedPreferences sharedPreference = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.clear();
        edit.commit();
    }
    
    /**
     * 清除数据
     */
    public static void cleanSharedValue(String key){
    		SharedPreferences sharedPreference = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.remove(key);
        edit.commit();
    }
    
    /**
     * 清除数据，保留指定key的字符串值
     */
    public static void unCleanSharedValue(String[] keyArray){
    		SharedPreferences sharedPreference = PoliceApplication.getInstance().getSharedPreferences(PoliceApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        // An absent or empty keep list clears everything, just like cleanSharedValues.
        if (keyArray == null || keyArray.length == 0) {
			editor.clear();
			editor.commit();
		} else {
			// Kept values are read before the clear, because clearing first would lose them;
			// duplicate keys collapse into one map entry.
			Map<String, String> cacheMap = new HashMap<String, String>();
			for (int i = 0; i < keyArray.length; i++) {
				// getSharedString(String) gives "" for a missing key, so a kept key that was
				// absent comes back after the rewrite as an empty string.
				cacheMap.put(keyArray[i], SharedValueUtil.getSharedString(keyArray[i]));
			}
			editor.clear();
			// The clear is committed before the rewrites, so the saves below start from an empty
			// file, and each save then commits on its own.
			editor.commit();
			Iterator aIter = cacheMap.entrySet().iterator();
			while (aIter.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) aIter.next();
				SharedValueUtil.saveSharedString(entry.getKey(), entry.getValue());
			}
		}
    }
    
}
