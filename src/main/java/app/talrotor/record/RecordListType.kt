package app.talrotor.record

import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import m0.j.b.a0.a_2

/**
 * The type argument List<RecordBean> is kept in this class's generic superclass, so it can still
 * be read through reflection at runtime despite erasure.
 */
class RecordListType : a_2<List<RecordBean>>()
