/*
 * Declares the data access contract: paged queries that pair a count query with a row query
 * through an IPaginationMapper, plus single-statement reads and writes addressed by mapped
 * statement id with one parameter object.
 */
package cog.mybatis.database.services;

import cog.support.common.model.AbstractModelExample;
import cog.support.util.common.model.DataPage;
import cog.support.util.common.model.MapRecord;

import java.util.List;
import java.util.Map;

/**
 * 公共基础服务类
 *
 */
public interface ICommonServices {

	/**
	 * 队列分页
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param modelExample
	 * @param paginationMapper
	 * @return
	 */
	<T> DataPage<T> queryForDataPage(int pageNo, int pageSize,
			AbstractModelExample modelExample,
			IPaginationMapper paginationMapper);

	<T> DataPage<T> queryForDataPage(int pageNo, int totalRecords, int pageSize,
			AbstractModelExample modelExample,
			IPaginationMapper paginationMapper);

	<T> DataPage<T> queryForDataPageByMap(int pageNo, int pageSize,
			Map<String, Object> map, IPaginationMapper paginationMapper);

	<T> DataPage<T> queryForDataPage(int pageNo,
			AbstractModelExample modelExample,
			IPaginationMapper paginationMapper);

	/**
	 * 查询数据列表
	 * 
	 * @param sqlId
	 * @param parametersObject
	 * @return
	 */

	<T> List<T> queryForObjectList(String sqlId, Object parametersObject);

	/**
	 * Like queryForObjectList, but each row comes back as a MapRecord with String keys.
	 */
	List<MapRecord<String, Object>> queryForMapList(String sqlId,
			Object parametersObject);

	/**
	 * 查询单条数据
	 * 
	 * @param sqlId
	 * @param parametersObject
	 * @return
	 */
	<T> T findByObject(String sqlId, Object parametersObject);

	/**
	 * Single-row form that returns the row as a MapRecord.
	 */
	MapRecord<String, Object> findByMap(String sqlId, Object parametersObject);

	/**
	 * Returns the affected row count reported by the statement.
	 */
	int update(String sqlId, Object parametersObject);

	/**
	 * Same shape as update, for delete statements.
	 */
	int delete(String sqlId, Object parametersObject);

}
