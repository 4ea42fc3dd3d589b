/*
 * Supplies the shared MyBatis data access operations: each statement method passes a mapped
 * statement id and a parameter object straight to the SqlSession from SqlSessionDaoSupport and
 * returns the result unchanged. Paging is left to subclasses, except the page-number-only
 * overload, which supplies a default size.
 */
package cog.mybatis.database.services;

import cog.support.common.model.AbstractModelExample;
import cog.support.util.common.model.DataPage;
import cog.support.util.common.model.MapRecord;

import java.util.List;

import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * 公共基础服务类
 *
 */
public abstract class AbstractCommonServices extends	SqlSessionDaoSupport  implements ICommonServices {


	protected static final int DEFAULT_PAGE_SIZE = 50;

	@Override
	public <T> DataPage<T> queryForDataPage(int pageNo,
			AbstractModelExample modelExample,
			IPaginationMapper paginationMapper) {
		// Hands off to the subclass's page-size overload, which runs both the count query and the
		// row query.
		return this.queryForDataPage(pageNo, DEFAULT_PAGE_SIZE, modelExample, paginationMapper);
	}

	@Override
	public int delete(String sqlId, Object parametersObject) {
		return super.getSqlSession().delete(sqlId, parametersObject);
	}

	@Override
	public MapRecord<String, Object> findByMap(String sqlId,
			Object parametersObject) {
		// SqlSession.selectOne gives null for no row and fails on more than one, so the statement
		// must match at most one record.
		return super.getSqlSession().selectOne(sqlId, parametersObject);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T findByObject(String sqlId, Object parametersObject) {
		return (T) super.getSqlSession().selectOne(sqlId, parametersObject);
	}

	@Override
	public List<MapRecord<String, Object>> queryForMapList(String sqlId,
			Object parametersObject) {
		return super.getSqlSession().selectList(sqlId, parametersObject);
	}

	@Override
	public <T> List<T> queryForObjectList(String sqlId, Object parametersObject) {
		return super.getSqlSession().selectList(sqlId, parametersObject);
	}

	@Override
	public int update(String sqlId, Object parametersObject) {
		return super.getSqlSession().update(sqlId, parametersObject);
	}

}
