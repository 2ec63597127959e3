// Stands in for a Compose foundation scope that compiled code passes as a mutex owner or drag callback scope (Ie.Q_2).
package Ie

class Q_2
