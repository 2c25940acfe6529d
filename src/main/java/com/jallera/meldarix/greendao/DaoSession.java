/*
 * Holds one set of the eight DAOs for a session. The constructor clones each DAO's config from
 * DaoMaster's map and gives every clone its own identity scope of the requested type. It then
 * builds the DAO on that config and registers it under its entity class, so AbstractDaoSession's
 * generic calls find it. clear empties those scopes, and clearCityData deletes the rows of three
 * tables. The getters return the DAOs built here once.
 */
package com.jallera.meldarix.greendao;

import com.jallera.meldarix.ui.bean.City;
import com.jallera.meldarix.ui.bean.MainRoutedList;
import com.jallera.meldarix.ui.bean.PlayedList;
import com.jallera.meldarix.ui.bean.RoutedList;
import com.jallera.meldarix.ui.bean.SearchHistoryBean;
import com.jallera.meldarix.ui.bean.Spot;
import com.jallera.meldarix.ui.bean.TripDBBean;
import com.jallera.meldarix.ui.bean.TripSearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * The configs are kept as fields so clear can reach each identity scope later.
     */
    private final DaoConfig playedListDaoConfig;
    private final DaoConfig routedListDaoConfig;
    private final DaoConfig mainRoutedListDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig tripDaoConfig;
    private final DaoConfig tripSearchBeanDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig spotDaoConfig;

    private final PlayedListDao playedListDao;
    private final RoutedListDao routedListDao;
    private final MainRoutedListDao mainRoutedListDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final TripDBBeanDao tripDao;
    private final TripSearchBeanDao tripSearchBeanDao;
    private final CityDao cityDao;
    private final SpotDao spotDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each call needs the DAO class to be registered in DaoMaster. Otherwise map.get returns
        // null and clone fails.
        playedListDaoConfig = config(daoConfigMap, PlayedListDao.class, type);
        routedListDaoConfig = config(daoConfigMap, RoutedListDao.class, type);
        mainRoutedListDaoConfig = config(daoConfigMap, MainRoutedListDao.class, type);
        searchHistoryBeanDaoConfig = config(daoConfigMap, SearchHistoryBeanDao.class, type);
        tripDaoConfig = config(daoConfigMap, TripDBBeanDao.class, type);
        tripSearchBeanDaoConfig = config(daoConfigMap, TripSearchBeanDao.class, type);
        cityDaoConfig = config(daoConfigMap, CityDao.class, type);
        spotDaoConfig = config(daoConfigMap, SpotDao.class, type);

        // Every DAO is built on its session-owned config, together with this session.
        playedListDao = new PlayedListDao(playedListDaoConfig, this);
        routedListDao = new RoutedListDao(routedListDaoConfig, this);
        mainRoutedListDao = new MainRoutedListDao(mainRoutedListDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        tripDao = new TripDBBeanDao(tripDaoConfig, this);
        tripSearchBeanDao = new TripSearchBeanDao(tripSearchBeanDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        spotDao = new SpotDao(spotDaoConfig, this);

        // Registration is by entity class. For example, a generic insert of a City looks up
        // cityDao here.
        registerDao(PlayedList.class, playedListDao);
        registerDao(RoutedList.class, routedListDao);
        registerDao(MainRoutedList.class, mainRoutedListDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(TripDBBean.class, tripDao);
        registerDao(TripSearchBean.class, tripSearchBeanDao);
        registerDao(City.class, cityDao);
        registerDao(Spot.class, spotDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> dao, IdentityScopeType type) {
        // The clone gives this session its own identity scope. Sessions built from the same map
        // don't share cached entities.
        DaoConfig config = map.get(dao).clone();
        // With IdentityScopeType.None no scope is made, which is why clear checks for null.
        config.initIdentityScope(type);
        return config;
    }

    /** Clears the identity scopes of all DAOs. */
    public void clear() {
        // Walks a fresh array of all eight configs, in the same order as the fields.
        for (DaoConfig config : new DaoConfig[]{playedListDaoConfig, routedListDaoConfig, mainRoutedListDaoConfig,
                searchHistoryBeanDaoConfig, tripDaoConfig, tripSearchBeanDaoConfig, cityDaoConfig, spotDaoConfig}) {
            if (config.getIdentityScope() != null) {
                config.clearIdentityScope();
            }
        }
    }

    /** Deletes the cached cities, spots and trips (the data that belongs to one server and language). */
    public void clearCityData() {
        // Every row of CITY, SPOT and the trip table goes. The played, routed, main routed, search
        // history and trip search tables keep theirs.
        cityDao.deleteAll();
        spotDao.deleteAll();
        tripDao.deleteAll();
    }

    public PlayedListDao getPlayedListDao() {
        return playedListDao;
    }

    public RoutedListDao getRoutedListDao() {
        return routedListDao;
    }

    public MainRoutedListDao getMainRoutedListDao() {
        return mainRoutedListDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public TripDBBeanDao getTripDao() {
        return tripDao;
    }

    public TripSearchBeanDao getTripSearchBeanDao() {
        return tripSearchBeanDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public SpotDao getSpotDao() {
        return spotDao;
    }
}
