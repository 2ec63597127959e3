package records

import life.enerjoy.testsolution.room.entity.NewGodEtInfo

/** The test-solution SDK's event-test record as CursorUtil.toJson writes it: NewGodEtInfo under the JSON key names. */
typealias EtRecord = NewGodEtInfo

val NewGodEtInfo.etId: String? get() = idEt

val NewGodEtInfo.senId: String? get() = idSen

val NewGodEtInfo.loginId: String? get() = idLogin
