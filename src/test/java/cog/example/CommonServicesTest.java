/*
 * Checks the MySQL and Oracle common services against 11 rows with ids 1 to 11 and names r1 to
 * r11. It covers the page figures and page clamping, the limits written back into the example or
 * map, and the list, find, update and delete calls made by statement id.
 */
package cog.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cog.mybatis.database.services.mybatis.MySqlCommonServices;
import cog.mybatis.database.services.oracle.OracleCommonServices;
import cog.support.util.common.model.DataPage;
import cog.support.util.common.model.MapRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mybatis.spring.MyBatisSystemException;

/**
 * Runs each call of the services against page_row (11 rows) on MariaDB.
 *
 */
class CommonServicesTest {

	private final MySqlCommonServices mysql = new MySqlCommonServices();

	private final OracleCommonServices oracle = new OracleCommonServices();

	private RowMapper mapper;

	/**
	 * Example.setUp drops and refills page_row before each test, so the rows that update and
	 * delete change never reach a later test.
	 */
	@BeforeEach
	void setUp() {
		SqlSessionFactory factory = Example.setUp();
		mysql.setSqlSessionFactory(factory);
		oracle.setSqlSessionFactory(factory);
		mapper = mysql.getSqlSession().getMapper(RowMapper.class);
	}

	private static List<Object> ids(List<MapRecord<String, Object>> rows) {
		return rows.stream().map(row -> row.get("id")).toList();
	}

	/** totalRecords, totalPageCount, begin and end. */
	private static List<Integer> figures(DataPage<?> page) {
		return List.of(page.getTotalRecords(), page.getTotalPageCount(), page.getBegin(), page.getEnd());
	}

	@Test
	void pageByExample() {
		RowExample example = new RowExample();
		DataPage<MapRecord<String, Object>> page = mysql.queryForDataPage(2, 4, example, mapper);
		assertEquals(List.of(5, 6, 7, 8), ids(page.getListData()));
		// 11 rows at 4 per page round up to 3 pages; page 2 starts at offset (2 - 1) * 4 = 4 and
		// takes 4 rows, ids 5 to 8.
		assertEquals(List.of(11, 3, 4, 4), figures(page));
		assertEquals(List.of(4, 4), List.of(example.getLimitStart(), example.getLimitEnd()));
	}

	@Test
	void pageWithDefaultSize() {
		RowExample example = new RowExample();
		DataPage<MapRecord<String, Object>> page = mysql.queryForDataPage(1, example, mapper);
		// With no size given the page holds 50 rows, so all 11 rows fit on page 1 at offset 0.
		assertEquals(List.of(11, 1, 0, 50), figures(page));
		assertEquals(50, example.getLimitEnd());
		assertEquals(11, page.getListData().size());
	}

	@Test
	void pageWithKnownCountRunsNoCountQuery() {
		// The second argument is a known row total of 8, and the services page by it: 8 / 4 gives
		// 2 pages even though the table holds 11 rows.
		DataPage<MapRecord<String, Object>> page = mysql.queryForDataPage(2, 8, 4, new RowExample(), mapper);
		assertEquals(List.of(8, 2, 4, 4), figures(page));
		assertEquals(List.of(5, 6, 7, 8), ids(page.getListData()));
		// A known total of 0 yields 0 pages and leaves the row list null rather than empty.
		DataPage<MapRecord<String, Object>> none = mysql.queryForDataPage(1, 0, 4, new RowExample(), mapper);
		assertEquals(0, none.getTotalPageCount());
		assertNull(none.getListData());
	}

	@Test
	void pageByMap() {
		Map<String, Object> map = new HashMap<>();
		DataPage<MapRecord<String, Object>> page = mysql.queryForDataPageByMap(2, 4, map, mapper);
		assertEquals(List.of(5, 6, 7, 8), ids(page.getListData()));
		// The map version writes the same offset and count into the caller's map under limitStart
		// and limitEnd.
		assertEquals(Map.of("limitStart", 4, "limitEnd", 4), map);
		DataPage<MapRecord<String, Object>> past = mysql.queryForDataPageByMap(5, 4, new HashMap<>(), mapper);
		assertEquals(List.of(9, 10, 11), ids(past.getListData()));
	}

	@Test
	void oraclePage() {
		DataPage<MapRecord<String, Object>> page = oracle.queryForDataPage(2, 4, new RowExample(),
				oracle.getSqlSession().getMapper(OracleRowMapper.class));
		assertEquals(List.of(5, 6, 7, 8), ids(page.getListData()));
		// Oracle figures are 1-based and inclusive, so page 2 of size 4 covers rows 5 through 8.
		assertEquals(List.of(11, 3, 5, 8), figures(page));
	}

	@Test
	void pageOutOfRangeIsClamped() {
		// A page number above the page count drops to the last page, and one below 1 rises to 1.
		DataPage<MapRecord<String, Object>> past = mysql.queryForDataPage(5, 4, new RowExample(), mapper);
		assertEquals(3, past.getPageNo());
		assertEquals(List.of(9, 10, 11), ids(past.getListData()));
		DataPage<MapRecord<String, Object>> zero = mysql.queryForDataPage(0, 4, new RowExample(), mapper);
		assertEquals(1, zero.getPageNo());
		assertEquals(List.of(1, 2, 3, 4), ids(zero.getListData()));
	}

	@Test
	void pageArithmetic() {
		DataPage<Object> page = new DataPage<>(9, 50);
		// Page 9 of 101 rows at 50 per page is clamped to page ceil(101 / 50) = 3, so the MySQL
		// offset is (3 - 1) * 50 = 100 with a count of 50.
		mysql.initPageCount(page, 9, 101);
		assertEquals(List.of(101, 3, 100, 50), figures(page));
		// The Oracle overload takes the page size as its last argument and gives rows 101 to 150
		// for page 3.
		oracle.initPageCount(page, 3, 101, 50);
		assertEquals(List.of(101, 3, 101, 150), figures(page));
	}

	@Test
	void queryForObjectList() {
		assertEquals(List.of("r1", "r10", "r11"), mysql.queryForObjectList(RowMapper.NAME, "r1%"));
	}

	@Test
	void queryForMapList() {
		List<MapRecord<String, Object>> rows = mysql.queryForMapList(RowMapper.ROW, "r1%");
		assertEquals(List.of(1, 10, 11), ids(rows));
		// MapRecord keeps column order, so the keys follow the SELECT list.
		assertEquals(List.of("id", "name"), List.copyOf(rows.get(0).keySet()));
	}

	@Test
	void findByObject() {
		assertEquals("r2", mysql.findByObject(RowMapper.NAME, "r2"));
		assertNull(mysql.findByObject(RowMapper.NAME, "x"));
	}

	@Test
	void findByMap() {
		assertEquals(Map.of("id", 2, "name", "r2"), mysql.findByMap(RowMapper.ROW, "r2"));
		assertNull(mysql.findByMap(RowMapper.ROW, "x"));
		// findByMap returns null when no row matches, but it throws when the pattern matches more
		// than one row.
		assertThrows(MyBatisSystemException.class, () -> mysql.findByMap(RowMapper.ROW, "r1%"));
	}

	@Test
	void update() {
		assertEquals(3, mysql.update(RowMapper.class.getName() + ".rename", "r1%"));
		assertEquals(List.of("r1x", "r10x", "r11x"), mysql.queryForObjectList(RowMapper.NAME, "r1%"));
	}

	@Test
	void delete() {
		assertEquals(3, mysql.delete(RowMapper.class.getName() + ".remove", "r1%"));
		assertEquals(8, mapper.returnPaginationCount(null));
	}

}
