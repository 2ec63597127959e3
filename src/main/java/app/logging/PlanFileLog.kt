package app.logging

import app.util.Logger2

/** The plan files' log (PlanSuspendTask writes a day's plan file under the program's folder). */
object PlanFileLog {
    val logger = Logger2("PlanFile")
}
