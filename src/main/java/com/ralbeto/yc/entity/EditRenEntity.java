/*
 * Combines one party's personal data with the list of their document photos. CaseUserBean holds
 * identity, contact and driving-licence data and the vehicle the person is tied to. Each FilesBean
 * is one stored image, identified by id and path and typed by taskState. All three classes have
 * only getters, so their values stay null or 0 unless filled by reflection.
 */
package com.ralbeto.yc.entity;

import java.util.List;

/**
 * 当事人详情：人员信息和证件照片
 */
public class EditRenEntity {

    /**
     * Null unless set from outside, so callers should check it before reading person fields.
     */
    private CaseUserBean caseUser;
    /**
     * To get a particular document's photo, scan this list for the FilesBean with the matching
     * taskState. The list may be null or may hold several entries of the same type.
     */
    private List<FilesBean> files;

    public CaseUserBean getCaseUser() {
        return caseUser;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    /**
     * relation 1 货主，其他为承运人
     */
    public static class CaseUserBean {
        /**
         * This is an int code, so compare it numerically. Every value other than 1 falls into the
         * second group.
         */
        private int relation;
        private String sex;
        private String caseCarNumber;
        private String caseCarId;
        private String name;
        private String cardNumber;
        private String phone;
        private String address;
        private String birthDate;
        private String driveNumber;
        private String driveName;
        /**
         * The drive fields belong to the driving licence and are separate from the person's own
         * name and address above.
         */
        private String driveAddress;

        public int getRelation() {
            return relation;
        }

        public String getSex() {
            return sex;
        }

        public String getCaseCarNumber() {
            return caseCarNumber;
        }

        public String getCaseCarId() {
            return caseCarId;
        }

        public String getName() {
            return name;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getDriveNumber() {
            return driveNumber;
        }

        public String getDriveName() {
            return driveName;
        }

        public String getDriveAddress() {
            return driveAddress;
        }
    }

    /**
     * taskState 21 身份证，22 驾驶证
     */
    public static class FilesBean {
        private String id;
        private int taskState;
        /**
         * This is a path string and not a full URL; whatever displays the image has to resolve it.
         */
        private String filePath;

        public String getId() {
            return id;
        }

        public int getTaskState() {
            return taskState;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
