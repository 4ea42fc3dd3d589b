/*
 * Maps page_row for Oracle-style paging: the list query numbers rows with ROW_NUMBER over id and
 * keeps those between limitStart and limitEnd, both inclusive.
 */
package cog.example;

import cog.mybatis.database.services.IPaginationMapper;
import cog.support.util.common.model.MapRecord;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/**
 * A caller's mapper for page_row with Oracle-style paging: 1-based inclusive row numbers.
 *
 */
public interface OracleRowMapper extends IPaginationMapper {

	@Select("SELECT COUNT(*) FROM page_row")
	int returnPaginationCount(Object paramsObj);

	/**
	 * The outer ORDER BY is needed because the subquery's ordering is not carried through.
	 */
	@Select("SELECT id, name FROM (SELECT id, name, ROW_NUMBER() OVER (ORDER BY id) rn FROM page_row) t"
			+ " WHERE rn BETWEEN #{limitStart} AND #{limitEnd} ORDER BY id")
	List<MapRecord<String, Object>> returnPaginationList(Object paramsObj);
}
