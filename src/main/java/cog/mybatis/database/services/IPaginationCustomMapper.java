/*
 * Declares a custom paged list query and its matching total count over one parameter object.
 */
package cog.mybatis.database.services;

import java.util.List;

/**
 * 自定义的Mapper
 * 
 */
public interface IPaginationCustomMapper {

	@SuppressWarnings("unchecked")
	<E> List<E> customPaginationList(Object paramsObj);

	/**
	 * 提供自定义查询的总记录数对象
	 * 
	 * @param paramsObj
	 * @return
	 */
	int customPaginationCount(Object paramsObj);

}
