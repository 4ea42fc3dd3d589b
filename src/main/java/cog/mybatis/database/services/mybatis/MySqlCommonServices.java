/*
 * Builds paged results in two steps. A count query fixes the total, and initPageCount then clamps
 * the page number and sets the row window. The row query then runs with that window written into
 * the parameter object. Begin is a zero-based offset and end a row count, shaped like a LIMIT
 * offset and count.
 */
package cog.mybatis.database.services.mybatis;

import cog.mybatis.database.services.AbstractCommonServices;
import cog.mybatis.database.services.IPaginationMapper;
import cog.support.common.model.AbstractModelExample;
import cog.support.util.common.model.DataPage;
import cog.support.util.common.model.MapRecord;

import java.util.Map;

/**
 * 公共基础服务类
 *
 */
public class MySqlCommonServices extends AbstractCommonServices {

	@SuppressWarnings("unchecked")
	@Override
	public <T> DataPage<T> queryForDataPage(int pageNo,
			int pageSize, AbstractModelExample modelExample,
			IPaginationMapper paginationMapper) {
		// The count runs before limitStart and limitEnd are set on the example, so it covers every
		// matching row.
		int totalRecords = paginationMapper.returnPaginationCount(modelExample);

		return queryForDataPage(pageNo, totalRecords, pageSize, modelExample,
				paginationMapper);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> DataPage<T> queryForDataPage(int pageNo,
			int totalRecords, int pageSize, AbstractModelExample modelExample,
			IPaginationMapper paginationMapper) {
		DataPage<MapRecord<String, Object>> returnPage = new DataPage<MapRecord<String, Object>>(
				pageNo, pageSize);
		initPageCount(returnPage, pageNo, totalRecords, pageSize);

		// initPageCount clamps pages past the end whenever records exist, so for a positive page
		// this only skips the row query when nothing was counted, and list data stays unset.
		if (returnPage.getPageNo() <= returnPage.getTotalPageCount()) {
			modelExample.setLimitStart(returnPage.getBegin());
			modelExample.setLimitEnd(returnPage.getEnd());
			returnPage.setListData(paginationMapper.returnPaginationList(modelExample));
		}
		return (DataPage<T>) returnPage;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> DataPage<T> queryForDataPageByMap(int pageNo, int pageSize,
			Map<String, Object> map, IPaginationMapper paginationMapper) {
		DataPage<MapRecord<String, Object>> returnPage = new DataPage<MapRecord<String, Object>>(
				pageNo, pageSize);
		int totalRecords = paginationMapper.returnPaginationCount(map);
		initPageCount(returnPage, pageNo, totalRecords, pageSize);

		if (returnPage.getPageNo() <= returnPage.getTotalPageCount()) {
			// Writes the window into the caller's map, so a reused map carries these keys into its
			// next count query.
			map.put("limitStart", returnPage.getBegin());
			map.put("limitEnd", returnPage.getEnd());
			returnPage.setListData(paginationMapper.returnPaginationList(map));
		}

		return (DataPage<T>) returnPage;
	}

	public void initPageCount(DataPage<?> dataPage, int pageNo, int totalRecords) {
		initPageCount(dataPage, pageNo, totalRecords, 20);
	}

	public void initPageCount(DataPage<?> dataPage, int pageNo, int totalRecords, int pageSize) {
		dataPage.setTotalRecords(totalRecords);

		if (totalRecords > 0) {
			int totalPageCount = (int) Math.ceil(totalRecords * 1.0
					/ dataPage.getPageSize());// 总页数
			dataPage.setTotalPageCount(totalPageCount);

			// 下面判断当前页面是否已获取 始末行号
			if (pageNo > totalPageCount) {
				pageNo = totalPageCount;
			}
			if (pageNo <= 0) {
				pageNo = 1;
			}

			dataPage.setPageNo(pageNo);
			dataPage.setBegin((pageNo - 1) * dataPage.getPageSize());
			dataPage.setEnd(dataPage.getPageSize());
		} else {
			// With no records only the totals are set, and page number, begin and end keep the
			// values the DataPage already held.
			dataPage.setTotalPageCount(0);
		}
	}


}
