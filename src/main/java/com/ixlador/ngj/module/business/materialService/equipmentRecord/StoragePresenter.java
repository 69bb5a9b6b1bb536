/*
 * Presenter for equipment records: it loads device names and inspect statuses for pickers, and it
 * submits device, export, maintenance and disinfection records. Every method runs its HTTP request
 * on the io scheduler and handles the reply on the Android main thread inside a
 * ProgressSubscriber. The two loaders turn each reply into a list of maps, pass it to the view,
 * then store it in ACache so it can be read back by key. The four submit methods leave the screen
 * on success, so the context given to the constructor must be an Activity.
 */
package com.ixlador.ngj.module.business.materialService.equipmentRecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpBusinessManager;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.business.material.device.DeviceResult;
import com.ixlador.ngj.model.business.material.device.DeviceinfoList;
import com.ixlador.ngj.module.home.HomeActivity;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoragePresenter implements StorageContract.Presenter {
	private Context mContext;
	private Gson gson;
	/**
	 * Receives the flattened lists from the two loaders; the submit methods report through toasts
	 * instead.
	 */
	private StorageContract.View mView;
	/**
	 * Disk-backed cache shared by key with other screens that call getAsObject.
	 */
	private ACache aCache;

	public StoragePresenter(Context context, StorageContract.View mView) {
		mContext = context;
		this.mView = mView;
		gson = new Gson();
		// ACache is taken from the same context, so the presenter needs that context from
		// construction on.
		aCache = ACache.get(mContext);
	}

	@Override
	public void getdeviceNameList(String sid) {
		// Loads the device names for the farm given by sid, with a progress indicator while the
		// request runs.
		HttpDictionaryManager.getdeviceNameList(sid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber<HttpResult<DeviceResult>>(mContext,true) {

					@Override
					public void onNext0(HttpResult httpResult) {
						// success arrives as a string, so only the exact text "true" counts; any
						// other value just shows the server message and leaves the view unchanged.
						if (httpResult.success.equals("true")) {
							DeviceResult deviceResult = (DeviceResult) httpResult.getData();
							List<DeviceinfoList> deviceinfoLists = deviceResult.getList();
							ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
							Map<String, Object> map;
							// An empty device list still reaches the view and the cache as an
							// empty ArrayList.
							for(DeviceinfoList deviceinfoList : deviceinfoLists){
								map = new HashMap<>();
								// Each row gets four keys: the device's id and name, and its
								// unit's name and value as unitName and unitId.
								map.put("id",deviceinfoList.getId());
								map.put("name",deviceinfoList.getName());
								map.put("unitName",deviceinfoList.getUnitId().name);
								map.put("unitId",deviceinfoList.getUnitId().value);
								arrayList.add(map);
							}
							mView.showDeviceinfo(arrayList);
							// Stored under "deviceList" after the view is updated, replacing any
							// list cached earlier under that key.
							aCache.put("deviceList",arrayList);
							Toast.getInstance(mContext).showShort(httpResult.message);
						} else {
							Toast.getInstance(mContext).showShort(httpResult.message);
						}
					}

					// Network errors get no handling here beyond what ProgressSubscriber itself
					// does.
					@Override
					protected void onNetworkError() {
					}

					@Override
					public void onError0(Throwable e) {
						// Other errors are only printed; the view is not told, so it keeps
						// whatever list it showed before.
						e.printStackTrace();
					}
				});
	}

	@Override
	public void getfeedUserList(String sid) {
		// Requests inspect statuses; each status's value becomes the row's id and its name the
		// row's name.
		HttpDictionaryManager.getInspectStatus(sid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber<HttpResult>(mContext,true) {

					@Override
					public void onNext0(HttpResult httpResult) {
						if (httpResult.success.equals("true")) {
							// The subscriber uses a raw HttpResult, so the element type is not
							// checked here; a mismatch would fail inside the loop with
							// ClassCastException.
							List<InspectStatusDTO> inspectStatusDTOS = (List<InspectStatusDTO>) httpResult.getData();
							ArrayList<Map<String, Object>> arrayList = new ArrayList<>();
							Map<String, Object> map;
							for(InspectStatusDTO inspectStatusDTO : inspectStatusDTOS){
								map = new HashMap<>();
								map.put("id",inspectStatusDTO.value);
								map.put("name",inspectStatusDTO.name);
								arrayList.add(map);
							}
							mView.showDisinfectionMethod(arrayList);
							// Cached under "showDisinfectionMethod", replacing any earlier list
							// with that key.
							aCache.put("showDisinfectionMethod",arrayList);
							Toast.getInstance(mContext).showShort(httpResult.message);
						} else {
							Toast.getInstance(mContext).showShort(httpResult.message);
						}
					}

					@Override
					protected void onNetworkError() {
					}

					@Override
					public void onError0(Throwable e) {
						e.printStackTrace();
					}
				});
	}

	@Override
	public void addDevice(String sid, String equipmentname, String equipment, String devicenumber, String number) {
		HttpBusinessManager.addDevice(sid, equipmentname, equipment,devicenumber,number)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.submission)) {

					@Override
					public void onNext0(HttpResult httpResult) {
						if (httpResult.success.equals("true")) {
							Toast.getInstance(mContext).showShort(httpResult.message);
							// On success the home screen is opened and the current Activity
							// finished, so the form closes; on failure the user stays on it and
							// sees the message.
							mContext.startActivity(new Intent(mContext,HomeActivity.class));
							((Activity)mContext).finish();
						} else {
							Toast.getInstance(mContext).showShort(httpResult.message);
						}
					}

					@Override
					protected void onNetworkError() {
					}

					@Override
					public void onError0(Throwable e) {
						e.printStackTrace();
					}
				});
	}

	@Override
	public void addDeviceExport(String coordinator, String departurepeople, String acceptpeople, String equipment, String exportequipment) {
		// Sends the five values as given, with no sid, unlike addDevice and addDeviceDisinfection.
		HttpBusinessManager.addDeviceExport(coordinator, departurepeople,acceptpeople,equipment,exportequipment)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.submission)) {

					@Override
					public void onNext0(HttpResult httpResult) {
						if (httpResult.success.equals("true")) {
							Toast.getInstance(mContext).showShort(httpResult.message);
							mContext.startActivity(new Intent(mContext,HomeActivity.class));
							((Activity)mContext).finish();
						} else {
							Toast.getInstance(mContext).showShort(httpResult.message);
						}
					}

					@Override
					protected void onNetworkError() {
					}

					@Override
					public void onError0(Throwable e) {
						e.printStackTrace();
					}
				});
	}

	@Override
	public void addDeviceMaintain(String visitors, String coordinator, String maintenance, String equipment, String person, String time, String content) {
		// Reply handling is the same as in addDevice: toast, then home screen and finish only on
		// success.
		HttpBusinessManager.addDeviceMaintain(visitors, coordinator,maintenance,equipment,person,time,content)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.submission)) {

					@Override
					public void onNext0(HttpResult httpResult) {
						if (httpResult.success.equals("true")) {
							Toast.getInstance(mContext).showShort(httpResult.message);
							mContext.startActivity(new Intent(mContext,HomeActivity.class));
							((Activity)mContext).finish();
						} else {
							Toast.getInstance(mContext).showShort(httpResult.message);
						}
					}

					@Override
					protected void onNetworkError() {
					}

					@Override
					public void onError0(Throwable e) {
						e.printStackTrace();
					}
				});
	}

	@Override
	public void addDeviceDisinfection(String sid, String disinfectionpeople, String inspectpeople, String executor, String disinfectionway, String equipment) {
		// Same success and failure handling as the other submit methods.
		HttpBusinessManager.addDeviceDisinfection(sid, disinfectionpeople,inspectpeople,executor,disinfectionway,equipment)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ProgressSubscriber<HttpResult>(mContext,mContext.getResources().getString(R.string.submission)) {

					@Override
					public void onNext0(HttpResult httpResult) {
						if (httpResult.success.equals("true")) {
							Toast.getInstance(mContext).showShort(httpResult.message);
							mContext.startActivity(new Intent(mContext,HomeActivity.class));
							((Activity)mContext).finish();
						} else {
							Toast.getInstance(mContext).showShort(httpResult.message);
						}
					}

					@Override
					protected void onNetworkError() {
					}

					@Override
					public void onError0(Throwable e) {
						e.printStackTrace();
					}
				});
	}

	/**
	 * No subscription is kept, so there is nothing to release here.
	 */
	@Override
	public void destroy() {

	}
}
