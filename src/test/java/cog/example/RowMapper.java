/*
 * Maps page_row for MySQL paging: the list query passes limitStart to LIMIT as the row offset and
 * limitEnd as the row count. It also holds the name-pattern statements the services call by id.
 */
package cog.example;

import cog.mybatis.database.services.IPaginationMapper;
import cog.support.util.common.model.MapRecord;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * A caller's mapper for page_row with MySQL paging, and the statements that the services call by
 * id.
 *
 */
public interface RowMapper extends IPaginationMapper {

	/**
	 * An annotated statement's id is the interface's full name plus the method name, so these
	 * constants address the name and row methods.
	 */
	String NAME = RowMapper.class.getName() + ".name";

	String ROW = RowMapper.class.getName() + ".row";

	@Select("SELECT COUNT(*) FROM page_row")
	int returnPaginationCount(Object paramsObj);

	@Select("SELECT id, name FROM page_row ORDER BY id LIMIT #{limitStart}, #{limitEnd}")
	List<MapRecord<String, Object>> returnPaginationList(Object paramsObj);

	@Select("SELECT name FROM page_row WHERE name LIKE #{name} ORDER BY id")
	List<String> name(String name);

	@Select("SELECT id, name FROM page_row WHERE name LIKE #{name} ORDER BY id")
	List<MapRecord<String, Object>> row(String name);

	/**
	 * Appends x to every matching name and returns how many rows changed.
	 */
	@Update("UPDATE page_row SET name = CONCAT(name, 'x') WHERE name LIKE #{name}")
	int rename(String name);

	@Delete("DELETE FROM page_row WHERE name LIKE #{name}")
	int remove(String name);
}
