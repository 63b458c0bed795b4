/*
 * Names of remote operations kept as string constants; each value is a dotted operation name, and
 * the interface carries no behavior of its own.
 */
package com.didichuxing.tracklib.common;

/**
 * Interface fields are implicitly public, static and final, so each name is read as ApiPaths.NAME
 * or inherited by an implementing class.
 */
public interface ApiPaths {
    String GET_RULE_INFO_PATH = "pf.dss.getRuleInfo";
    String HEARTBEAT_PATH = "pf.dss.heatbeat";
    String HEARTBEAT_WITH_IMU_PATH = "pf.dss.heartbeatWithIMU";
    String UPLOAD_RISK_INFO_PATH = "pf.dss.uploadRiskInfo";
    String REPORT_COLLISION_PATH = "pf.dss.reportCollision";
    String REPORT_BUMP_ALERT_PATH = "dss.xuanwu.b.reportBumpAlert";
    String START_JOURNEY_PATH = "pf.dss.startJourney";
    String END_JOURNEY_PATH = "pf.dss.endJourney";
    String DISTRACTION_EXEMPT_PATH = "pf.dss.distractionExempt";
    String RIDE_SAFE_CALL_PATH = "lj.dss.d.rideSafeCall";
    String START_DISTRACTION_PATH = "pf.dss.startDistraction";
    String END_DISTRACTION_PATH = "pf.dss.endDistraction";
    String REPORT_DRIVER_INFO_PATH = "pf.dss.reportDriverInfo";
    String REPORT_SUDDEN_INFO_PATH = "pf.dss.reportSuddenInfo";
    String REPORT_DRIVING_RISK_PATH = "pf.dss.reportDrivingRisk";
    /**
     * The prefixes differ from value to value (pf.dss, lj.dss, dss.xuanwu, kop), so each value has
     * to be copied exactly rather than built from one shared prefix.
     */
    String TIME_PATH = "kop.time";
    String GET_WARN_DATA_PATH = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String REPORT_RISK_BEHAVIOR_PATH = "pf.dss.reportRiskBehavior";
    String RIDE_SAFE_POINTS_PATH = "lj.dss.d.rideSafePoints";
}
