/*
 * ORMLite entity in TB_UPDATECONNECT that records, for each connectUrl, the last sync time as a
 * string. id is generated by the database on insert. connectUrl has no unique constraint, so the
 * table itself does not stop two rows with the same URL.
 */
package cn.net.torsalix.android.api.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/********************************************
 * @description:接口的最后同步时间（connectUrl -> updateDate）
 *******************************************/
@DatabaseTable(tableName = "TB_UPDATECONNECT")
public class UpdateConnect implements Serializable {

	private static final long serialVersionUID = 1L;
	@DatabaseField(generatedId = true)
	private Integer id;
	@DatabaseField
	private String connectUrl;
	@DatabaseField
	private String updateDate;

	/**
	 * ORMLite needs a no-argument constructor to create instances when it reads rows.
	 */
	public UpdateConnect() {
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getConnectUrl() {
		return connectUrl;
	}

	public void setConnectUrl(String connectUrl) {
		this.connectUrl = connectUrl;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
}
