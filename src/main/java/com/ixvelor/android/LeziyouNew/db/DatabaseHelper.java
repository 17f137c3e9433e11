/*
 * Manages the app's local SQLite database through OrmLite. It defines the schema version and hands
 * out one DAO per table. Each getter builds its DAO from the helper's shared connection source on
 * the first call and caches it in a field, except the tag getter. On a new database, onCreate
 * creates twenty tables. When the stored version is older than 29, onUpgrade drops and recreates
 * eighteen of them, losing their rows, and only creates the other two if they are missing. SQL
 * errors in these setup paths are printed and swallowed, so callers never see them.
 */
package com.ixvelor.android.LeziyouNew.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.net.torsalix.android.api.dao.AppStoreDao;
import cn.net.torsalix.android.api.dao.UpdateConnectDao;
import cn.net.torsalix.android.api.daoimpl.AppStoreDaoImpl;
import cn.net.torsalix.android.api.daoimpl.UpdateConnectDaoImpl;
import cn.net.torsalix.android.api.domain.AppStore;
import cn.net.torsalix.android.api.domain.UpdateConnect;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ixvelor.android.LeziyouNew.dao.AppDao;
import com.ixvelor.android.LeziyouNew.dao.AreaDao;
import com.ixvelor.android.LeziyouNew.dao.ChannelDao;
import com.ixvelor.android.LeziyouNew.dao.CustomImgDao;
import com.ixvelor.android.LeziyouNew.dao.DocDao;
import com.ixvelor.android.LeziyouNew.dao.FavDao;
import com.ixvelor.android.LeziyouNew.dao.HotspotDao;
import com.ixvelor.android.LeziyouNew.dao.HotspotDayDetailDao;
import com.ixvelor.android.LeziyouNew.dao.HotspotDayLineDao;
import com.ixvelor.android.LeziyouNew.dao.HotspotTypeDao;
import com.ixvelor.android.LeziyouNew.dao.ImgDao;
import com.ixvelor.android.LeziyouNew.dao.PackDao;
import com.ixvelor.android.LeziyouNew.dao.PhoneOperateDao;
import com.ixvelor.android.LeziyouNew.dao.SysCodeDao;
import com.ixvelor.android.LeziyouNew.dao.TagDao;
import com.ixvelor.android.LeziyouNew.dao.TagHotspotDao;
import com.ixvelor.android.LeziyouNew.dao.ThemeDao;
import com.ixvelor.android.LeziyouNew.dao.TravelLineDao;
import com.ixvelor.android.LeziyouNew.daoimpl.AppDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.AreaDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.ChannelDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.CustomImgDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.DocDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.FavDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.HotspotDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.HotspotDayDetailDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.HotspotDayLineDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.HotspotTypeDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.ImgDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.PackDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.PhoneOperateDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.SysCodeDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.TagDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.TagHotspotDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.ThemeDaoImpl;
import com.ixvelor.android.LeziyouNew.daoimpl.TravelLineDaoImpl;
import com.ixvelor.android.LeziyouNew.domain.App;
import com.ixvelor.android.LeziyouNew.domain.CustomImg;
import com.ixvelor.android.LeziyouNew.domain.HotspotType;
import com.ixvelor.android.LeziyouNew.domain.Hotspot_R_Tag;
import com.ixvelor.android.LeziyouNew.domain.Pack;
import com.ixvelor.android.LeziyouNew.domain.PhoneOperate;
import com.ixvelor.android.LeziyouNew.domain.SysCode;
import com.ixvelor.android.LeziyouNew.domain.Theme;
import com.ixvelor.android.LeziyouNew.domain.TravelLine;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Doc;
import com.ixvelor.android.leziyou_res.domain.Fav;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.HotspotDayDetail;
import com.ixvelor.android.leziyou_res.domain.HotspotDayLine;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.domain.Tag;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers get the connection source and all DAOs from one instance, so every DAO made here shares
 * that instance's open database.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * The database file name handed to the superclass; changing it makes the app start on a new,
	 * empty database file.
	 */
	private static final String DATABASE_NAME= "android.dat";
	/**
	 * Raising this number makes the framework call onUpgrade on existing installs, which wipes the
	 * eighteen recreated tables; lowering it below the stored value is a downgrade, which
	 * onUpgrade does not handle.
	 */
	private static final int DATABASE_VERSION = 29;

	// 存储的目录
	public static final String dbPath = PathManager.getDbPath();

	// 自己的DB操作类,要操作的表对应的类  START
	private AppDao appDao;
	/**
	 * Each DAO field stays null until its getter first runs; getDaos reads these fields directly,
	 * so it sees null for any DAO not yet requested.
	 */
	private AppStoreDao appStoreDao;
	private HotspotTypeDao hotspotTypeDao;
	private HotspotDao hotspotDao;
	private TagDao tagDao;
	private DocDao docDao;
	private UpdateConnectDao updateConnectDao;
	private ChannelDao channelDao;
	private TravelLineDao travelLineDao;
	private HotspotDayDetailDao dayDetailDao;
	private HotspotDayLineDao dayLineDao;
	private SysCodeDao sysCodeDao;
	private AreaDao areaDao;
	private TagHotspotDao tagHotspotDao;
	private ThemeDao themeDao;
	private FavDao favDao;
	private ImgDao imgDao;
	private PackDao packDao;
	private CustomImgDao customImgDao;
	private PhoneOperateDao phoneOperateDao;	
	// 自己的DB操作类,要操作的表对应的类  END



	public PackDao getPackDao() throws SQLException {
		// Building the DAO can throw SQLException before the assignment, which leaves the field
		// null so the next call tries again; once set, the same instance is returned for the life
		// of this helper.
		if (packDao == null) {
			packDao = new PackDaoImpl(getConnectionSource(), Pack.class);
		}
		return packDao;
	}
	public FavDao getFavDao() throws SQLException {
		// Same lazy pattern as above: built once from the connection source, then reused.
		if (favDao == null) {
			favDao = new FavDaoImpl(getConnectionSource(), Fav.class);
		}
		return favDao;
	}
	public ImgDao getImgDao() throws SQLException {
		if (imgDao == null) {
			imgDao = new ImgDaoImpl(getConnectionSource(), Img.class);
		}
		return imgDao;
	}
	public TagHotspotDao getTagHotspotDao() throws SQLException {
		if (tagHotspotDao == null) {
			// Hotspot_R_Tag is the link table between hotspots and tags, so this DAO reads and
			// writes the pairs joining the two.
			tagHotspotDao = new TagHotspotDaoImpl(getConnectionSource(), Hotspot_R_Tag.class);
		}
		return tagHotspotDao;
	}
	public HotspotTypeDao getHotspotTypeDao() throws SQLException {
		if (hotspotTypeDao == null) {
			hotspotTypeDao = new HotspotTypeDaoImpl(getConnectionSource(), HotspotType.class);
		}
		return hotspotTypeDao;
	}
	public AppDao getAppDao() throws SQLException {
		if (appDao == null) {
			appDao = new AppDaoImpl(getConnectionSource(), App.class);
		}
		return appDao;
	}
	public SysCodeDao getSysCodeDao() throws SQLException {
		if (sysCodeDao == null) {
			sysCodeDao = new SysCodeDaoImpl(getConnectionSource(), SysCode.class);
		}
		return sysCodeDao;
	}
	public HotspotDayLineDao getDayLineDao() throws SQLException {
		// The getter name drops the Hotspot prefix that the DAO and entity class carry; the field
		// is named the same way.
		if (dayLineDao == null) {
			dayLineDao = new HotspotDayLineDaoImpl(getConnectionSource(), HotspotDayLine.class);
		}
		return dayLineDao;
	}
	public HotspotDayDetailDao getDayDetailDao() throws SQLException {
		if (dayDetailDao == null) {
			dayDetailDao = new HotspotDayDetailDaoImpl(getConnectionSource(), HotspotDayDetail.class);
		}
		return dayDetailDao;
	}
	public CustomImgDao getCustomImgDao() throws SQLException {
		if (customImgDao == null) {
			customImgDao = new CustomImgDaoImpl(getConnectionSource(), CustomImg.class);
		}
		return customImgDao;
	}
	/**
	 * PhoneOperate rows survive upgrades, because onUpgrade only creates this table when it is
	 * absent.
	 */
	public PhoneOperateDao getPhoneOperateDao() throws SQLException {
		if (phoneOperateDao == null) {
			phoneOperateDao = new PhoneOperateDaoImpl(getConnectionSource(), PhoneOperate.class);
		}
		return phoneOperateDao;
	}

	/**
	 * Area's entity class comes from the shared resource package, not this app's domain package,
	 * but it is stored in this same database.
	 */
	public AreaDao getAreaDao() throws SQLException {
		if (areaDao == null) {
			areaDao = new AreaDaoImpl(getConnectionSource(), Area.class);
		}
		return areaDao;
	}

	public ThemeDao getThemeDao() throws SQLException {
		if (themeDao == null) {
			themeDao = new ThemeDaoImpl(getConnectionSource(), Theme.class);
		}
		return themeDao;
	}
	public TravelLineDao getTravelLineDao() throws SQLException {
		if (travelLineDao == null) {
			travelLineDao = new TravelLineDaoImpl(getConnectionSource(), TravelLine.class);
		}
		return travelLineDao;
	}
	public ChannelDao getChannelDao() throws SQLException {
		if (channelDao == null) {
			channelDao = new ChannelDaoImpl(getConnectionSource(), Channel.class);
		}
		return channelDao;
	}
	public DocDao getDocDao() throws SQLException {
		if (docDao == null) {
			docDao = new DocDaoImpl(getConnectionSource(), Doc.class);
		}
		return docDao;
	}
	/**
	 * The UpdateConnect and AppStore DAOs and entities come from the torsalix API package; their
	 * tables are still created and dropped by this helper like the rest.
	 */
	public UpdateConnectDao getUpdateConnectDao() throws SQLException {
		if (updateConnectDao == null) {
			updateConnectDao = new UpdateConnectDaoImpl(getConnectionSource(), UpdateConnect.class);
		}
		return updateConnectDao;
	}
	public AppStoreDao getAppStoreDao() throws SQLException {
		if (appStoreDao == null) {
			appStoreDao = new AppStoreDaoImpl(getConnectionSource(), AppStore.class);
		}
		return appStoreDao;
	}
	public HotspotDao getHotspotDao() throws SQLException {
		if (hotspotDao == null) {
			hotspotDao = new HotspotDaoImpl(getConnectionSource(), Hotspot.class);
		}
		return hotspotDao;
	}
	// Unlike the other getters, the new instance is not kept in the field
	public TagDao getTagDao() throws SQLException {
		// Nothing in this class assigns tagDao, so this branch is always taken: each call builds a
		// separate TagDaoImpl, and getDaos always adds null for tags.
		if (tagDao == null) {
			return new TagDaoImpl(getConnectionSource(), Tag.class);
		}
		return tagDao;
	}



	/**
	 * A null cursor factory means the default cursors are used; the superclass opens the file
	 * lazily, so onCreate or onUpgrade runs on first database access, not here.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	/**
	 * Collects fourteen DAO fields in roughly the order their tables are created; the Fav, Img,
	 * Pack, CustomImg, PhoneOperate and tag-hotspot DAOs are not included. Entries are the raw
	 * fields, so for example a list built before any getter runs holds fourteen nulls.
	 */
	private List<Dao<?, ?>> getDaos(){
		List<Dao<?, ?>> daos = new ArrayList<Dao<?, ?>>();
		// 关联的表对应的dao如下
		daos.add(tagDao);
		daos.add(docDao);
		daos.add(appDao);
		daos.add(hotspotTypeDao);
		daos.add(hotspotDao);
		daos.add(appStoreDao);
		daos.add(updateConnectDao);
		daos.add(channelDao);
		daos.add(travelLineDao);
		daos.add(dayDetailDao);
		daos.add(dayLineDao);
		daos.add(sysCodeDao);
		daos.add(areaDao);
		daos.add(themeDao);
		return daos;
	}
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {



		// The framework calls this only when the database file has no version yet. A failure
		// partway stops the remaining creates, and because the exception is caught, the version is
		// still recorded as 29, so this method does not run again for that file.
		try {
			Log.d("DB","-----开始建表 begin");
			TableUtils.createTable(connectionSource, Tag.class);
			TableUtils.createTable(connectionSource, Doc.class);
			TableUtils.createTable(connectionSource, App.class);
			TableUtils.createTable(connectionSource, HotspotType.class);
			TableUtils.createTable(connectionSource, Hotspot.class);
			TableUtils.createTable(connectionSource, AppStore.class);
			TableUtils.createTable(connectionSource, UpdateConnect.class);
			TableUtils.createTable(connectionSource, Channel.class);  //频道
			TableUtils.createTable(connectionSource, TravelLine.class);
			TableUtils.createTable(connectionSource, HotspotDayLine.class);
			TableUtils.createTable(connectionSource, HotspotDayDetail.class);
			TableUtils.createTable(connectionSource, SysCode.class);
			TableUtils.createTable(connectionSource, Area.class);

			// Created after both Hotspot and Tag, the two tables whose rows it links.
			TableUtils.createTable(connectionSource, Hotspot_R_Tag.class);  //热点展点关联表

			TableUtils.createTable(connectionSource, Theme.class);
			TableUtils.createTable(connectionSource, Fav.class);
			TableUtils.createTable(connectionSource, Img.class);
			TableUtils.createTable(connectionSource, Pack.class);
			TableUtils.createTable(connectionSource, CustomImg.class);
			TableUtils.createTable(connectionSource, PhoneOperate.class);
			Log.d("DB","-----建表结束DB end");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// 1:表可能已经存在，需要先删除
		// 2:从而创建新版本的表
		try {
			// The true flag makes dropTable ignore errors such as a missing table, so upgrading
			// from any older version works even if some tables never existed; each drop discards
			// every row in that table.
			TableUtils.dropTable(connectionSource, Tag.class, true);
			TableUtils.createTable(connectionSource, Tag.class);

			TableUtils.dropTable(connectionSource, Doc.class, true);
			TableUtils.createTable(connectionSource, Doc.class);

			TableUtils.dropTable(connectionSource, Theme.class, true);
			TableUtils.createTable(connectionSource, Theme.class);

			TableUtils.dropTable(connectionSource, Area.class, true);
			TableUtils.createTable(connectionSource, Area.class);

			TableUtils.dropTable(connectionSource, App.class, true);
			TableUtils.createTable(connectionSource, App.class);

			TableUtils.dropTable(connectionSource, HotspotType.class, true);
			TableUtils.createTable(connectionSource, HotspotType.class);

			TableUtils.dropTable(connectionSource, Hotspot.class, true);
			TableUtils.createTable(connectionSource, Hotspot.class);

			TableUtils.dropTable(connectionSource, AppStore.class, true);
			TableUtils.createTable(connectionSource, AppStore.class);

			TableUtils.dropTable(connectionSource, UpdateConnect.class, true);
			TableUtils.createTable(connectionSource, UpdateConnect.class);
			
			TableUtils.dropTable(connectionSource, Channel.class, true);
			TableUtils.createTable(connectionSource, Channel.class);

			TableUtils.dropTable(connectionSource, TravelLine.class, true);
			TableUtils.createTable(connectionSource, TravelLine.class);

			TableUtils.dropTable(connectionSource, HotspotDayLine.class, true);
			TableUtils.createTable(connectionSource, HotspotDayLine.class);

			TableUtils.dropTable(connectionSource, HotspotDayDetail.class, true);
			TableUtils.createTable(connectionSource, HotspotDayDetail.class);

			TableUtils.dropTable(connectionSource, SysCode.class, true);
			TableUtils.createTable(connectionSource, SysCode.class);
			
			// The link table is wiped as well, so the hotspot-tag pairs must be loaded again along
			// with the hotspots and tags.
			TableUtils.dropTable(connectionSource, Hotspot_R_Tag.class, true);
			TableUtils.createTable(connectionSource, Hotspot_R_Tag.class);
			
			TableUtils.dropTable(connectionSource, Fav.class, true);
			TableUtils.createTable(connectionSource, Fav.class);
			
			TableUtils.dropTable(connectionSource, Img.class, true);
			TableUtils.createTable(connectionSource, Img.class);
			
			// Unlike the tables around them, CustomImg and PhoneOperate are never dropped: they
			// are created only when absent, for example when upgrading from a version that lacked
			// them, so their rows are kept.
			TableUtils.createTableIfNotExists(connectionSource, CustomImg.class);
			TableUtils.createTableIfNotExists(connectionSource, PhoneOperate.class);
			
			// Pack is dropped last, after the two kept tables; if any earlier step throws, the
			// catch skips the rest and Pack keeps its old schema.
			TableUtils.dropTable(connectionSource, Pack.class, true);
			TableUtils.createTable(connectionSource, Pack.class);


		} catch (SQLException e) {
			e.printStackTrace();
		}
		// This message is logged whether or not the upgrade threw, so it does not show that the
		// upgrade succeeded.
		Log.d("DB","更新DB");
	}
	/**
	 * Makes sure four tables exist outside the create and upgrade callbacks. It is safe to call
	 * repeatedly, because createTableIfNotExists does nothing for an existing table.
	 */
	public void createDb(){

		// These calls use the helper's own connection source, so opening it can first trigger
		// onCreate or onUpgrade on the database file.
		try {
			TableUtils.createTableIfNotExists(getConnectionSource(), SysCode.class);
			TableUtils.createTableIfNotExists(getConnectionSource(), HotspotDayLine.class);
			TableUtils.createTableIfNotExists(getConnectionSource(), TravelLine.class);
			TableUtils.createTableIfNotExists(getConnectionSource(), HotspotDayDetail.class);
		} catch (SQLException e) {
			// As in the callbacks, a failure is only printed; any tables after the failing one are
			// left uncreated and the caller is not told.
			e.printStackTrace();
		}
	}

}
