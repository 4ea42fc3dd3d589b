/*
 * Count and row queries over one parameter object; the paging services call count first.
 */
package cog.mybatis.database.services;

import cog.support.util.common.model.MapRecord;

import java.util.List;

public interface IPaginationMapper {
	int returnPaginationCount(Object paramsObj);

	List<MapRecord<String, Object>> returnPaginationList(Object paramsObj);
}
