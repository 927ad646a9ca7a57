/*
 * Gson TypeToken capturing List<RecordBean>, so parsed lists keep their element type.
 */
package app.talrotor.record

import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.google.gson.reflect.TypeToken

class RecordListType : TypeToken<List<RecordBean>>()
