/*
 * Caches activity lists in the local database, with each row tagged by the current city's id, and
 * reads back the rows for the current city. Saving runs as a task on TaskManager, while reading
 * runs on the caller's thread. Both directions convert by serializing to JSON and parsing the
 * result into the other type with JsonUtils, so fields carry over only where their JSON names
 * match. Failures are logged through LogManager and not rethrown.
 */
package com.tortevio.sdk.util;

import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.database.ActivityEntity;
import com.tortevio.sdk.database.ActivityEntityDao;
import com.tortevio.sdk.module.activitymodule.ActivityModule;
import com.tortevio.sdk.module.db.DBModule;

import java.util.ArrayList;
import java.util.List;

public final class DataBaseUtil {

	private static final String TAG = DataBaseUtil.class.getSimpleName();

	public static void saveAvtivity(final List<ActivityDTO> activities) {
		TaskManager.getInstance().submitTask(new Runnable() {
			@Override
			public void run() {
				// The city is read when the task runs, not when saveAvtivity is called, so the
				// rows take whichever city is current at that moment.
				City currentCity = ActivityModule.getInstance().getCurrentCity();
				try {
					List<ActivityEntity> entityList = null;
					// Existing rows are deleted only when the list has at least one element.
					if (activities != null && activities.size() > 0) {
						entityList = new ArrayList<ActivityEntity>();
						DBModule.getInstance().getDaoSession().getActivityEntityDao().deleteAll();
						for (ActivityDTO dto : activities) {
							ActivityEntity entity = JsonUtils.toBean(JsonUtils.toString(dto), ActivityEntity.class);
							entity.setCityId(currentCity.getId());
							entityList.add(entity);
						}

					}
					DBModule.getInstance().getDaoSession().getActivityEntityDao().insertInTx(entityList);
				} catch (Exception e) {
					LogManager.getInstance().printErrorDetail(TAG, e);
				}
			}
		});

	}

	public static List<ActivityDTO> getCachedActivities() {
		City currentCity = ActivityModule.getInstance().getCurrentCity();
		// entities cached for the current city
		List<ActivityEntity> list = DBModule.getInstance().getDaoSession().getActivityEntityDao().queryBuilder()
				.a(ActivityEntityDao.Properties.CityId.a(currentCity.getId())).d();
		List<ActivityDTO> dtoList = null;
		if (list != null && list.size() > 0) {
			try {
				// The list exists before conversion starts, so a failure partway returns the
				// activities converted so far, while finding no rows returns null.
				dtoList = new ArrayList<ActivityDTO>();
				for (ActivityEntity entity : list) {
					ActivityDTO dto = JsonUtils.toBean(JsonUtils.toString(entity), ActivityDTO.class);
					dtoList.add(dto);
				}

			} catch (Exception e) {
				LogManager.getInstance().printErrorDetail(TAG, e);
			}
		}
		return dtoList;
	}

}
