<?xml version="1.0" encoding="UTF-8"?>
<!-- Sustituto (stand-in) del servicio de ingreso: un archivo fijo que no valida nada -->
<acceso><edoconexion><estado>OK</estado></edoconexion></acceso>
