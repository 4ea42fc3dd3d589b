/*
 * Reuses the MySQL paging flow but turns the window into 1-based inclusive row numbers. For
 * example, page 2 with 20 rows gives begin 21 and end 40.
 */
package cog.mybatis.database.services.oracle;

import cog.mybatis.database.services.mybatis.MySqlCommonServices;
import cog.support.util.common.model.DataPage;

/**
 * 公共基础服务类
 *
 */
public class OracleCommonServices extends MySqlCommonServices {

	@Override
	public void initPageCount(DataPage<?> dataPage, int pageNo, int totalRecords, int pageSize) {
		super.initPageCount(dataPage, pageNo, totalRecords, pageSize);
		dataPage.setBegin((dataPage.getPageNo()-1)*pageSize+1);
		dataPage.setEnd(dataPage.getPageNo() * pageSize);
	}

}
