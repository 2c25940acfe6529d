/*
 * Builds separate copies of a SpotListBean by deep-cloning it with Clone.deepClone and then
 * reshaping the copy, so the caller's bean is left as it was. extractSpot picks one entry from
 * data's tourist spot list and copies its fields into a new SpotBean and a new ResourceBean on
 * data. It turns that entry's upload list into PointsBean entries, either all of them or one
 * chosen by index, and then nulls the tourist spot list. copyWithoutTouristSpots only nulls that
 * list on the copy. Every path goes through deepCopy, which yields null when cloning throws one of
 * four reflection exceptions, and the other methods pass that null straight back.
 */
package com.jallera.meldarix.helper;

import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.Clone;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于将原来的行程信息模型转换到旧的行程模型
 */
public class SpotBeanConverter {
    
    /**
     * 提取景点信息
     */
    public static SpotListBean extractSpot(SpotListBean src,int spotIndex) {
        // Passing -1 as uploadIndex makes the three-argument overload turn every upload entry into
        // a point.
        return extractSpot(src,spotIndex,-1);
    }
    
    /**
     * 深复制行程信息
     */
    public static SpotListBean copyBean(SpotListBean src) {
        // Gives the same result as deepCopy, including null when cloning fails.
        return deepCopy(src);
    }
    
    /**
     * spotIndex：提取当前景点信息
     * uploadIndex：提取当前语音，-1 表示全部
     */
    public static SpotListBean extractSpot(SpotListBean src,int spotIndex,int uploadIndex) {
        // A null source comes straight back as null, and no clone is attempted.
        if (src==null) {
            return src;
        }
        // Every edit below acts on the clone, so src keeps its tourist spot list and gets no spot,
        // resource or points of its own.
        SpotListBean result = deepCopy(src);
        // deepCopy yields null when cloning throws, and that null is returned as is.
        if (result==null) {
            return result;
        }
        // Any failure below is printed and null is returned instead of a half-converted copy.
        // This covers null data, a bad spotIndex, a missing resource or a bad uploadIndex.
        try {
            SpotListBean.DataBean data = result.getData();
            // get throws IndexOutOfBoundsException when spotIndex is out of range; the outer catch
            // turns this into a null result.
            SpotListBean.DataBean.TouristSpotListBean touristSpotListBean = data.getTouristSpotList().get(spotIndex);
            
            SpotListBean.DataBean.SpotBean spot = new SpotListBean.DataBean.SpotBean();
            spot.setCode(touristSpotListBean.getSpotCode());
            // The id is text on the list entry but an int on SpotBean; a null or non-numeric id
            // such as "12a" is printed, the id stays unset, and conversion carries on.
            try {
                spot.setId(Integer.parseInt(touristSpotListBean.getId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            spot.setName(touristSpotListBean.getTouristName());
            spot.setCover(touristSpotListBean.getSpotCoverPath());
            spot.setIntroduction(touristSpotListBean.getIntro());
            spot.setAudio(touristSpotListBean.getAudioPath());
            spot.setAvatarPath(touristSpotListBean.getAvatarPath());
            spot.setPrice(touristSpotListBean.getPrice());
            spot.setStatus(touristSpotListBean.getStatus());
            spot.setUserId(touristSpotListBean.getUserId());
            data.setSpot(spot);
            
            // The entry's resource is copied field by field into the data-level resource type; a
            // null resource throws here, and the whole call then returns null.
            SpotListBean.DataBean.ResourceBean resourceBean = new SpotListBean.DataBean.ResourceBean();
            SpotListBean.DataBean.TouristSpotListBean.ResourceBean resourceBean1 = touristSpotListBean.getResource();
            resourceBean.setId(resourceBean1.getId());
            resourceBean.setType(resourceBean1.getType());
            resourceBean.setPath(resourceBean1.getPath());
            resourceBean.setToken(resourceBean1.getToken());
            resourceBean.setPassword(resourceBean1.getPassword());
            resourceBean.setVersion(resourceBean1.getVersion());
            resourceBean.setCheckCode(resourceBean1.getVersion());
            resourceBean.setLang(resourceBean1.getLang());
            resourceBean.setSize(resourceBean1.getSize());
            data.setResource(resourceBean);
            
            List<SpotListBean.DataBean.PointsBean> pointsBeans = new ArrayList<>();
            List<SpotListBean.DataBean.TouristSpotListBean.UploadListBean> uploadList = touristSpotListBean.getUploadList();
            // -1 converts every upload entry in list order, and an empty list gives an empty
            // points list; any other value converts one entry, and a negative or too large index
            // throws and makes the call return null.
            if (uploadIndex==-1) {
                for (SpotListBean.DataBean.TouristSpotListBean.UploadListBean listBean : uploadList) {
                    SpotListBean.DataBean.PointsBean pointsBean = new SpotListBean.DataBean.PointsBean();
                    pointsBean.setCode(listBean.getCode());
                    pointsBean.setId(listBean.getId());
                    pointsBean.setCover(listBean.getCover());
                    pointsBean.setCoverThumb(listBean.getCoverThumb());
                    pointsBean.setLongitude(listBean.getLongitude());
                    pointsBean.setLatitude(listBean.getLatitude());
                    pointsBean.setLocalName(listBean.getLocalName());
                    pointsBean.setSequence(listBean.getSequence());
                    pointsBean.setNumber(listBean.getNumber());
                    pointsBean.setLevel(listBean.getLevel());
                    pointsBean.setName(listBean.getName());
                    pointsBean.setSeconds(listBean.getSeconds());
                    pointsBean.setAudio(listBean.getAudio());
                    pointsBean.setIntroduction(listBean.getIntroduction());
                    pointsBean.setCharge(listBean.getCharge());
                    // A failure while reading or setting the group id only skips that field, and
                    // the point is still added.
                    try {
                        if (listBean.getGroupId()!=null) {
                            pointsBean.setGroupId(listBean.getGroupId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    pointsBean.setPlayState(listBean.getPlayState());
                    pointsBean.setStarCount(listBean.getStarCount());
                    pointsBean.setStarFlag(listBean.getStarFlag());
                    pointsBeans.add(pointsBean);
                }
            } else {
                SpotListBean.DataBean.TouristSpotListBean.UploadListBean listBean = uploadList.get(uploadIndex);
                SpotListBean.DataBean.PointsBean pointsBean = new SpotListBean.DataBean.PointsBean();
                pointsBean.setCode(listBean.getCode());
                pointsBean.setId(listBean.getId());
                pointsBean.setCover(listBean.getCover());
                pointsBean.setCoverThumb(listBean.getCoverThumb());
                pointsBean.setLongitude(listBean.getLongitude());
                pointsBean.setLatitude(listBean.getLatitude());
                pointsBean.setLocalName(listBean.getLocalName());
                pointsBean.setSequence(listBean.getSequence());
                pointsBean.setNumber(listBean.getNumber());
                pointsBean.setLevel(listBean.getLevel());
                pointsBean.setName(listBean.getName());
                pointsBean.setSeconds(listBean.getSeconds());
                pointsBean.setAudio(listBean.getAudio());
                pointsBean.setIntroduction(listBean.getIntroduction());
                pointsBean.setCharge(listBean.getCharge());
                try {
                    if (listBean.getGroupId()!=null) {
                        pointsBean.setGroupId(listBean.getGroupId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pointsBean.setPlayState(listBean.getPlayState());
                pointsBean.setStarCount(listBean.getStarCount());
                pointsBean.setStarFlag(listBean.getStarFlag());
                pointsBeans.add(pointsBean);
            }
            data.setPoints(pointsBeans);
            // Nulling the list last leaves data holding only the chosen spot, its resource and its
            // points; with three spots and spotIndex 1, the result carries spot 1's fields and no
            // list.
            data.setTouristSpotList(null);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return result;
    }
    
    /**
     * 去除掉包含景点信息的行程信息
     */
    public static SpotListBean copyWithoutTouristSpots(SpotListBean src) {
        if (src==null) {
            return null;
        }
        SpotListBean spotListBean = deepCopy(src);
        if (spotListBean==null) {
            return spotListBean;
        }
        // Unlike extractSpot, a failure here is only printed; a copy whose data is null is still
        // returned, not null.
        try {
            SpotListBean.DataBean data = spotListBean.getData();
            data.setTouristSpotList(null);
        }catch (Exception e){
            e.printStackTrace();
        }
        return spotListBean;
    }
    
    // 深复制
    public static SpotListBean deepCopy(SpotListBean src) {
        try {
            SpotListBean touristBeans = (SpotListBean) Clone.deepClone(src);
            return touristBeans;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Reached only after one of the four reflection exceptions has been printed; any unchecked
        // exception from deepClone propagates to the caller.
        return null;
    }
}
