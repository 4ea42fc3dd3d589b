/*
 * Holds one page of query results: the constructor fixes the requested page number and size, and
 * the paging services fill in the totals, row bounds and rows afterwards through the setters.
 */
package cog.support.util.common.model;

import java.util.List;

/**
 * 分页结果: one page of rows with its position and totals.
 *
 */
public class DataPage<T> {

	private int pageNo;

	private int pageSize;

	private int totalRecords;

	private int totalPageCount;

	/**
	 * The tests show that MySQL paging stores the 0-based offset here and the row count in end, so
	 * page 2 of size 4 gives 4 and 4. Oracle paging stores the 1-based first and last row numbers
	 * instead, giving 5 and 8.
	 */
	private int begin;

	private int end;

	private List<T> listData;

	public DataPage(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}

	public int getTotalPageCount() {
		return totalPageCount;
	}

	public void setTotalPageCount(int totalPageCount) {
		this.totalPageCount = totalPageCount;
	}

	public int getBegin() {
		return begin;
	}

	public void setBegin(int begin) {
		this.begin = begin;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public List<T> getListData() {
		return listData;
	}

	public void setListData(List<T> listData) {
		this.listData = listData;
	}

}
