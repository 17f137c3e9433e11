package cn.net.torsalix.android.api.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/********************************************
 * @description:应用商店（推荐应用）
 *******************************************/
@DatabaseTable(tableName = "TB_APPSTORE")
public class AppStore implements Serializable {

	private static final long serialVersionUID = 1L;
	@DatabaseField(generatedId = true)
	private Integer id;
	@DatabaseField
	private String name;

	public AppStore() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
